/*
 * Filters device trees and manages certificate-revocation features. filterDevices walks the whole
 * tree recursively and collects devices whose type id is in a given list, deduplicated and sorted
 * through a TreeMap keyed by name plus type id. filterByDeviceType keeps, for each named top-level
 * device, the highest nodes on each branch whose type id matches, with "0" meaning every named
 * top-level device. For supported device types, addUpgradeRevocationFeature adds the revocation
 * and certificate-manager-config features to the current connector's feature set through
 * SupportFeatureMapper and SupportFeatureConsumer.
 */
package app.charge.signal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.connect.ServiceFacade;
import app.connector.SupportFeatureHelper;
import app.log.AppLogger;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;

/**
 * 列表过滤工具类
 *
 */
public class DeviceListHelper {

    public static final String TAG = "LiveDeviceListHelper";

    public DeviceListHelper() {
    }

    /**
     * Delegates directly to addCerRevocationFeature on the given feature set.
     */
    public static void addRevocationFeature(final SupportFeature feature) {
        addCerRevocationFeature(feature);
    }

    public static void addUpgradeRevocationFeature(String devType) {
        // An empty type code stops here, and no feature is added.
        if (StringUtils.isEmptySting(devType)) {
            AppLogger.error(TAG, "addUpgradeRevocationFeature devType is empty, default not add"
                + " cer manager and cer revocation feature.");
            return;
        }
        boolean isSupportRevocation = isRevocationSupported(devType);
        AppLogger.info(TAG, "addUpgradeRevocationFeature devType = "
            + devType + " isSupportRevocation = " + isSupportRevocation);
        // Unsupported types stop here. The connector is wrapped with Optional.ofNullable, so a
        // null connector skips the feature update without error.
        if (!isSupportRevocation) {
            return;
        }
        // 为当前连接的功能集添加证书管理和证书吊销功能
        Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .ifPresent(new SupportFeatureConsumer());
    }

    /**
     * Enables two features on the given set: the revocation item is added directly, and the
     * manager-config item is added through SupportFeatureHelper. Both are flagged true.
     */
    public static void addCerRevocationFeature(SupportFeature feature) {
        AppLogger.info(TAG, "addUpgradeRevocationFeature addFeature cer manager and cer revocation.");
        // 添加证书吊销功能
        feature.addFeature(
            new SupportFeature.SupportFeatureItem("feature_cer_revocation", true));
        // 添加证书管理配置功能
        SupportFeatureHelper.addSupportFeature("feature_cer_manager_config",
            true, feature);
    }

    // 支持证书吊销的设备类型
    public static boolean isRevocationSupported(String devType) {
        // True when devType equals one of the seven listed codes. Each comparison puts the literal
        // first, so a null devType yields false for every term.
        return Kits.multiOrLogical("7".equals(devType),
            "29".equals(devType),
            "6".equals(devType),
            "4".equals(devType),
            "11".equals(devType),
            "9".equals(devType),
            "30".equals(devType));
    }

    /**
     * 过滤设备列表
     *
     * @param devTree 设备列表树
     * @param devTypeIds 设备类型列表
     * @return 过滤设备列表
     */
    public List<Device> filterDevices(List<Device> devTree, List<String> devTypeIds) {
        // Keys are deviceName + deviceTypeId, for example "PumpA" and "7" give "PumpA7". A later
        // device with the same key replaces the earlier one, and values come out in key order.
        TreeMap<String, Device> deviceMap = new TreeMap<>();
        List<Device> deviceList = new ArrayList<>();
        // An empty tree or an empty type list returns a new empty list.
        if (CollectionUtil.isEmpty(devTree) || CollectionUtil.isEmpty(devTypeIds)) {
            return deviceList;
        }
        // 过滤设备树并去重
        collectDeviceMap(deviceMap, devTree, devTypeIds);
        deviceList.addAll(deviceMap.values());
        return deviceList;
    }

    /**
     * 添加过滤后得设备列表
     */
    @NonNull
    public List<Device> filterByDeviceType(@NonNull List<Device> devTree, String searchDeviceTypeId) {
        // An empty input is returned as the same list instance, not a new one.
        if (devTree.isEmpty()) {
            return devTree;
        }
        List<Device> resultList = new ArrayList<>();
        for (Device device : devTree) {
            // An unnamed top-level device is skipped together with all of its children.
            if (TextUtils.isEmpty(device.getDeviceName())) {
                continue;
            }
            // "0" matches every named top-level device and does not descend into children.
            if ("0".equals(searchDeviceTypeId)) {
                resultList.add(device);
                continue;
            }
            collectMatchingDevice(resultList, device, searchDeviceTypeId);
        }
        return resultList;
    }

    /**
     * Depth-first search. An unnamed node is pruned along with its subtree. A node whose type id
     * equals the search id is added, and its children are not examined. Otherwise the search
     * continues into its children.
     */
    public final void collectMatchingDevice(List<Device> resultList, Device curDevice, String searchDeviceTypeId) {
        if (TextUtils.isEmpty(curDevice.getDeviceName())) {
            return;
        }
        if (TextUtils.equals(searchDeviceTypeId, curDevice.getDeviceTypeId())) {
            resultList.add(curDevice);
            return;
        }
        List<Device> subList = curDevice.getChildren();
        if (CollectionUtil.isNotEmpty(subList)) {
            collectMatchingChildren(resultList, subList, searchDeviceTypeId);
        }
    }

    public final void collectMatchingChildren(List<Device> resultList, List<Device> subList,
        String searchDeviceTypeId) {
        for (Device subDev : subList) {
            collectMatchingDevice(resultList, subDev, searchDeviceTypeId);
        }
    }

    /**
     * 过滤，去重后的设备
     *
     * @param deviceMap 结果设备表
     * @param curList 当前设备列表
     * @param deviceTypeIds 设备类型列表
     */
    public final void collectDeviceMap(TreeMap<String, Device> deviceMap, List<Device> curList,
        List<String> deviceTypeIds) {
        // Every node is visited, including the children of nodes that did not match, so a parent
        // and its child can both be in the result.
        for (Device device : curList) {
            String deviceName = device.getDeviceName();
            String deviceTypeId = device.getDeviceTypeId();
            if (!StringUtils.isEmptySting(deviceName) && !StringUtils.isEmptySting(deviceTypeId)
                && deviceTypeIds.contains(deviceTypeId)) {
                deviceMap.put(deviceName + deviceTypeId, device);
            }

            List<Device> subList = device.getChildren();
            if (!CollectionUtil.isEmpty(subList)) {
                collectDeviceMap(deviceMap, subList, deviceTypeIds);
            }
        }
    }
}
