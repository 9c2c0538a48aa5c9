/*
 * Builds a device tree from a flat list by matching each device's father id to a parent's device
 * id. getChildDevices picks the direct children of one father id and hands each to attachChildren.
 * attachChildren walks the same list again, appends each matching device to the parent's children
 * list (creating the list on first use), and recurses into it.
 */
package device.tree;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据设备列表，按父子关系拼装设备树
 */
public class DeviceTreeBuilder {

    /**
     * 获取父节点 id 为 fatherId 的设备列表，并为其挂接子设备
     *
     * @param fatherId  设备树父节点id
     * @param srcTree   源设备列表
     * @param maxLevels 展开范围，为 1 时不展开子设备
     * @return 父节点 id 为 fatherId 的设备列表
     */
    public static List<Device> getChildDevices(@NonNull String fatherId, List<Device> srcTree, int maxLevels) {
        // With maxLevels 1 the start depth is 1, so attachChildren returns at once and no children
        // are attached. Any other value expands the whole tree, because scope is only compared
        // with 1.
        int startDepth = (1 == maxLevels) ? 1 : 0;
        List<Device> children = new ArrayList<>();
        if (srcTree != null && srcTree.size() != 0) {
            for (Device device : srcTree) {
                if (("0".equals(fatherId) && "32849".equals(device.getDeviceTypeId())
                        || (!TextUtils.equals(fatherId, device.getDeviceFatherId())))) {
                    // 根层级跳过类型 32849 的设备，并跳过父节点不匹配的设备
                    continue;
                }
                children.add(device);
                attachChildren(device, srcTree, maxLevels, startDepth);
            }
        }
        return children;
    }

    // 按树扩展
    public static void attachChildren(Device root, List<Device> src, int scope, final int depth) {
        if (scope == 1 && depth > 0) {
            // 范围为 1 且深度大于 0 时不再展开
            return;
        }
        if (src != null && src.size() != 0) {
            int fatherDepth = depth + 1;
            for (Device device : src) {
                // Skips the root itself, so a device that lists its own id as its father is not
                // attached under itself.
                if (TextUtils.equals(root.getDeviceId(), device.getDeviceId())) {
                    continue;
                }
                if (TextUtils.equals(root.getDeviceId(), device.getDeviceFatherId())) {
                    if (root.getChildren() == null) {
                        root.setChildren(new ArrayList<>());
                    }
                    root.getChildren().add(device);
                    attachChildren(device, src, scope, fatherDepth);
                }
            }
        }
    }
}
