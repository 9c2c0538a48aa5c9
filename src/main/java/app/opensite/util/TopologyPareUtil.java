/*
 * Parses a flat device string into Device objects and nests control-type devices under their
 * set-type parent. parseDevices splits the text into records and fills a Device from each valid
 * one. It hands the list to buildTopology, which sorts devices with the two type checks and links
 * children to parents through isChildOf. Devices of neither type are left out of the returned
 * list.
 */
package app.opensite.util;

import android.text.TextUtils;

import app.log.AppLogger;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TopologyPareUtil {

    public static final String TAG = "TopologyPareUtil";

    // 设置设备 类型ID
    public static final String SET_DEVICE_TYPE_ID = "45631";

    public static final String SET_DEVICE_TYPE_ID_ALT = "33856";
    // 控制设备 类型ID
    public static final String CTRL_DEVICE_TYPE_ID = "45633";
    public static final String CTRL_DEVICE_TYPE_ID_ALT = "55633";

    public static final String UNKNOWN_DEVICE_TYPE_ID = "45580";


    public static boolean isChildOf(Device parent, Device child) {
        return parent.getDeviceId().equals(child.getDeviceFatherId());
    }

    public static boolean isSetDevice(Device controlDevice) {
        return isSetDeviceType(controlDevice);
    }

    public static boolean isCtrlDevice(Device controlDevice) {
        return isCtrlDeviceType(controlDevice);
    }

    public static List<Device> buildTopology(List<Device> devices) {
        List<Device> controlDevices =
                devices.stream()
                        .filter(device -> isSetDeviceType(device))
                        .collect(Collectors.toList());
        List<Device> sensingDevices =
                devices.stream()
                        .filter(device -> isCtrlDeviceType(device))
                        .collect(Collectors.toList());

        // 构建层级关系
        for (int i = 0; i < controlDevices.size(); i++) {
            Device controlDevice = controlDevices.get(i);
            List<Device> filteredDevices =
                    sensingDevices.stream()
                            .filter(sensingDevice -> isChildOf(controlDevice, sensingDevice))
                            .collect(Collectors.toList());
            controlDevice.setChildren(filteredDevices);
            sensingDevices.removeAll(filteredDevices);
        }
        // The result lists set devices in input order, then control devices that had no matching
        // parent, as top-level entries.
        controlDevices.addAll(sensingDevices);
        return controlDevices;
    }

    // 设置设备
    public static boolean isSetDeviceType(Device dev) {
        // Matches when the device's type id is a substring of SET_DEVICE_TYPE_ID, for example
        // "45631" itself.
        return SET_DEVICE_TYPE_ID.contains(dev.getDeviceTypeId());
    }

    // 控制设备
    public static boolean isCtrlDeviceType(Device dev) {
        return CTRL_DEVICE_TYPE_ID.contains(dev.getDeviceTypeId());
    }

    // 构造topology数据结构
    public static List<Device> parseDevices(String result) {
        List<Device> deviceList = new ArrayList<>();
        if (result == null || result.isEmpty()) {
            AppLogger.error(TAG, "parseSetMonitorInfoType0 result is empty, result = " + result);
            return deviceList;
        }
        // Line breaks are removed first, then records are split on | and fields on ~. A record
        // needs at least six fields, in the order id, type id, name, father id, group flag, type
        // name; shorter or empty records are skipped. Example: "1~45631~A~0~0~T|2~45633~B~1~0~U"
        // yields device 1 with child 2.
        String [] devicesStr = result.replace("\n", "").split("\\|");
        if (devicesStr.length == 0) {
            return deviceList;
        }
        for (String deviceStr : devicesStr) {
            if (TextUtils.isEmpty(deviceStr)) {
                continue;
            }
            Device device = new Device();
            String [] deviceInfo = deviceStr.split("~");
            if (deviceInfo.length < 6) {
                continue;
            }
            device.setDeviceId(deviceInfo[0]);
            device.setDeviceTypeId(deviceInfo[1]);
            device.setDeviceName(deviceInfo[2]);
            device.setDeviceFatherId(deviceInfo[3]);
            device.setShowAsGroupFlag(deviceInfo[4]);
            device.setDeviceTypeName(deviceInfo[5]);
            deviceList.add(device);
        }

        // 构造topology数据结构
        return buildTopology(deviceList);
    }
}
