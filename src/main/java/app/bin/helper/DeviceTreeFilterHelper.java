/*
 * Builds device hierarchies from a flat device list in which each Device points to its parent by
 * father id. A device whose id equals its father id counts as a root. A devFatherId of "0" selects
 * those roots; any other value selects the direct children of that id. filterDeviceTree links
 * children into each device's children list, changing the passed-in devices. filterDeviceTreeNames
 * instead maps device ids to concatenated name paths. A scope of 1 stops the recursion right after
 * the selected devices.
 */
package app.bin.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bin.util.ResponseParseUtils;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BIN设备树过滤辅助类
 */
public class DeviceTreeFilterHelper {
    public static final String TAG = "BinCmd030DHelper";

    public DeviceTreeFilterHelper() {
    }

    /**
     * 根据设备FatherId递归取出所有子设备，组装成树结构
     *
     * @param deviceList 设备全集
     * @param devFatherId 子设备所属的父设备 id,不是用来过滤指定的设备的
     * @param scope 1为往下取一层节点，其他为取所有节点
     * @return 组装好的设备树列表
     */
    @Nullable
    public List<Device> filterDeviceTree(@Nullable List<Device> deviceList, @NonNull String devFatherId, int scope) {
        // The same null or empty list is handed back, not a new one.
        if (deviceList == null || deviceList.isEmpty()) {
            return deviceList;
        }
        boolean fetchOneLevel = (1 == scope);
        // 只取一层时从第1层开始，递归时不再展开子节点
        final int level = fetchOneLevel ? 1 : 0;
        List<Device> deviceArrayList = new ArrayList<>();
        for (Device device : deviceList) {
            // "0" means top level: only self-parented devices are taken.
            if ("0".equals(devFatherId)) {
                if (TextUtils.equals(device.getDeviceId(), device.getDeviceFatherId())) {
                    deviceArrayList.add(device);
                    assembleChildren(device, deviceList, scope, level);
                }
            } else {
                // This excludes a self-parented device whose own id is devFatherId, so the parent
                // itself is never listed as its own child.
                if (!TextUtils.equals(devFatherId, device.getDeviceId())
                        && TextUtils.equals(devFatherId, device.getDeviceFatherId())) {
                    deviceArrayList.add(device);
                    assembleChildren(device, deviceList, scope, level);
                }
            }
        }
        // The top-level result is reordered by slot, while child lists keep the order of
        // deviceList.
        deviceArrayList = ResponseParseUtils.sortDevicesBySlot(deviceArrayList);
        AppLogger.info(TAG, "call filterAndAssembleDeviceTree end, listEmpty = ",
                CollectionUtil.isEmpty(deviceArrayList));
        return deviceArrayList;
    }

    /**
     * 根据设备FatherId递归取出所有子设备名称，组装成sn:名称_子名称
     *
     * @param deviceList 设备全集
     * @param devFatherId 子设备所属的父设备 id,不是用来过滤指定的设备的
     * @param scope 1为往下取一层节点，其他为取所有节点
     * @return 父子设备关系map
     */
    @Nullable
    public Map<String, String> filterDeviceTreeNames(@Nullable List<Device> deviceList,
            @NonNull String devFatherId, int scope) {
        if (deviceList == null || deviceList.isEmpty()) {
            return new HashMap<>();
        }
        boolean fetchOneLevel = (1 == scope);
        // 只取一层时从第1层开始，递归时不再展开子节点
        final int level = fetchOneLevel ? 1 : 0;
        // Keys are device ids; values are the names of the selected device and its descendants
        // joined with no separator.
        Map<String, String> deviceMaps = new HashMap<>();
        for (Device device : deviceList) {
            if ("0".equals(devFatherId)) {
                if (TextUtils.equals(device.getDeviceId(), device.getDeviceFatherId())) {
                    collectChildNames(device, deviceList, scope, level, deviceMaps, device.getDeviceName());
                }
            } else {
                if (!TextUtils.equals(devFatherId, device.getDeviceId())
                        && TextUtils.equals(devFatherId, device.getDeviceFatherId())) {
                    collectChildNames(device, deviceList, scope, level, deviceMaps, device.getDeviceName());
                }
            }
        }
        AppLogger.info(TAG, "call filterDeviceTreeName end, listEmpty = ", CollectionUtil.isEmpty(deviceMaps));
        return deviceMaps;
    }

    /**
     * Recursively appends every device whose father id is this device's id to this device's
     * children list, creating the list if needed.
     */
    public final void assembleChildren(Device device, List<Device> deviceList, int scope, final int level) {
        boolean fetchOneLevel = (1 == scope);
        if (fetchOneLevel && level > 0) {
            return;
        }
        int nextLevel = level + 1;
        for (Device childDevice : deviceList) {
            // Self-parented devices are skipped so a root is never added as its own child.
            if (TextUtils.equals(childDevice.getDeviceId(), childDevice.getDeviceFatherId())) {
                continue;
            }
            if (TextUtils.equals(device.getDeviceId(), childDevice.getDeviceFatherId())) {
                if (device.getChildren() == null) {
                    device.setChildren(new ArrayList<>());
                }
                device.getChildren().add(childDevice);
                assembleChildren(childDevice, deviceList, scope, nextLevel);
            }
        }
    }

    /**
     * Builds each device name by joining names with no separator, so parent "A" and child "B" give
     * "AB". With scope 1 the top call already has level 1 and stores only the device's own name
     * before returning.
     */
    public final void collectChildNames(Device device, List<Device> deviceList, int scope, final int level,
            Map<String, String> deviceNameMap, String deviceName) {
        boolean fetchOneLevel = (1 == scope);
        if (fetchOneLevel && level > 0) {
            deviceNameMap.put(device.getDeviceId(), deviceName);
            AppLogger.info(TAG, "call findChildrenOfDeviceName end");
            return;
        }
        int nextLevel = level + 1;
        for (Device childDevice : deviceList) {
            if (!TextUtils.equals(childDevice.getDeviceId(), childDevice.getDeviceFatherId())
                    && TextUtils.equals(device.getDeviceId(), childDevice.getDeviceFatherId())) {
                collectChildNames(childDevice, deviceList, scope, nextLevel, deviceNameMap,
                        deviceName + childDevice.getDeviceName());
            } else {
                // This branch runs for every entry in the list that is not a child, so a device's
                // accumulated name is stored whenever the list holds any such entry, whether or
                // not the device has children.
                deviceNameMap.put(device.getDeviceId(), deviceName);
            }
        }
    }
}
