/*
 * Groups a device map into three fixed device types, builds the signal query for each device of
 * those types, and turns the query results back into one ChargerDeviceInfo. The constructor fills
 * pairs and every other method reads it. When the input map is null or empty, pairs stays null and
 * those methods return an empty list or null. Results are matched to devices by the devid entry in
 * each result map, and only the first device of each type feeds ChargerDeviceInfo.
 */
package app.bin.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.configuration.functions.StringListUtil;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChargerDeviceMapper {
    public static final String PILE_DEVICE_TYPE = "0xb209"; //桩设备类型

    public static final String STATUS_DEVICE_TYPE = "0xb20a"; //状态设备类型

    public static final String METER_DEVICE_TYPE = "0xb20b"; //通讯卡设备类型

    public static final String PILE_NUMBER_SIGNAL = "0x1004"; //桩编号

    public static final String MODEL_SIGNAL = "0x100e"; //型号

    public static final String VERSION_SIGNAL = "0x1001"; //版本

    public static final String CURRENT_POWER_SIGNAL = "0x100a"; //当前充电功率

    public static final String MAX_POWER_SIGNAL = "0x2006"; //最大充电功率

    public static final String SUPPLY_MODE_SIGNAL = "0x2023"; //桩供电模式

    public static final String SIM_STATUS_SIGNAL = "0x1374"; //Sim卡状态

    public static final String SIGNAL_STRENGTH_SIGNAL = "0x136d";//网络信号强度

    public static final String ICCID_SIGNAL = "0x136a";  //ICCID识别码

    public static final String DEV_ID_KEY = "devid"; //查询的结果用来区分设备

    /**
     * Maps a device type id to its devices; once built it holds all three type keys, each of which
     * may have an empty list.
     */
    public Map<String, List<Device>> pairs = null;

    public ChargerDeviceMapper(HashMap<String, Device> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        pairs = new HashMap<>();
        pairs.put(PILE_DEVICE_TYPE, filterDevicesByType(devices, PILE_DEVICE_TYPE));
        pairs.put(STATUS_DEVICE_TYPE, filterDevicesByType(devices, STATUS_DEVICE_TYPE));
        pairs.put(METER_DEVICE_TYPE, filterDevicesByType(devices, METER_DEVICE_TYPE));
    }

    /**
     * Changes the input maps: devid is removed from each before the map is stored, and a map
     * holding only devid is skipped. When two maps share a devid, the later one replaces the
     * earlier. Null or empty input gives null; otherwise the result may be empty.
     */
    public final Map<String, LinkedHashMap<String, String>> indexSignalsByDevice(List<LinkedHashMap<String, String>> signalsValueMap) {
        if (signalsValueMap == null || signalsValueMap.isEmpty()) {
            return null;
        }
        Map<String, LinkedHashMap<String, String>> indexedSignalValues = new HashMap<>();
        for (LinkedHashMap<String, String> signalValues : signalsValueMap) {
            if (signalValues == null || signalValues.isEmpty()) {
                continue;
            }
            String deviceId = signalValues.get(DEV_ID_KEY);
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }
            signalValues.remove(DEV_ID_KEY);
            if (signalValues.isEmpty()) {
                continue;
            }
            indexedSignalValues.put(deviceId, signalValues);
        }
        return indexedSignalValues;
    }

    /**
     * Adds pile devices first, then status devices, then meter devices, each as one parameter
     * keyed by device id; a device with no id is skipped. Two pile devices and one meter give
     * three parameters holding 6, 6 and 3 signal ids.
     */
    public List<BinSignalParam> buildSignalInfos() {
        List<BinSignalParam> installSignalInfos = new ArrayList<>();
        if (pairs == null || pairs.isEmpty()) {
            return installSignalInfos;
        }
        List<Device> pileDevices = pairs.get(PILE_DEVICE_TYPE);
        if (pileDevices != null) {
            for (Device pileDevice : pileDevices) {
                if (pileDevice == null || TextUtils.isEmpty(pileDevice.getDeviceId())) {
                    continue;
                }
                List<String> signalIds = new ArrayList<>();
                {
                    signalIds.add(PILE_NUMBER_SIGNAL);
                    signalIds.add(MODEL_SIGNAL);
                    signalIds.add(VERSION_SIGNAL);
                    signalIds.add(CURRENT_POWER_SIGNAL);
                    signalIds.add(MAX_POWER_SIGNAL);
                    signalIds.add(SUPPLY_MODE_SIGNAL);
                }
                installSignalInfos.add(new BinSignalParam(pileDevice.getDeviceId(), signalIds));
            }
        }
        List<Device> statusDevices = pairs.get(STATUS_DEVICE_TYPE);
        if (statusDevices != null) {
            for (Device statusDevice : statusDevices) {
                if (statusDevice == null || TextUtils.isEmpty(statusDevice.getDeviceId())) {
                    continue;
                }
                // The status device is asked only for the signal that buildChargerDeviceInfo later
                // reads as its status.
                List<String> signalIds = StringListUtil.newList(PILE_NUMBER_SIGNAL);

                installSignalInfos.add(new BinSignalParam(statusDevice.getDeviceId(), signalIds));
            }
        }
        List<Device> meterDevices = pairs.get(METER_DEVICE_TYPE);
        if (meterDevices != null) {
            for (Device meterDevice : meterDevices) {
                if (meterDevice == null || TextUtils.isEmpty(meterDevice.getDeviceId())) {
                    continue;
                }
                List<String> signalIds = new ArrayList<>();
                {
                    signalIds.add(ICCID_SIGNAL);
                    signalIds.add(SIM_STATUS_SIGNAL);
                    signalIds.add(SIGNAL_STRENGTH_SIGNAL);
                }
                installSignalInfos.add(new BinSignalParam(meterDevice.getDeviceId(), signalIds));
            }
        }
        return installSignalInfos;
    }

    /**
     * devices 已经保证不为null
     * @param devices devices
     * @param deviceType deviceType
     * @return 指定类型的设备列表
     */
    public final List<Device> filterDevicesByType(HashMap<String, Device> devices, @NonNull String deviceType) {
        // Matches on the device's own type id, ignoring case; the map key only has to be
        // non-empty. The order follows HashMap iteration, so it is not fixed.
        List<Device> filterDevices = new ArrayList<Device>();
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            String deviceTypeId = entry.getKey();
            Device device = entry.getValue();
            if (!TextUtils.isEmpty(deviceTypeId) && device != null && deviceType.equalsIgnoreCase(device.getDeviceTypeId())) {
                filterDevices.add(device);
            }
        }
        return filterDevices;
    }

    /**
     * Returns the list held in pairs itself, so changes made by the caller alter it. An empty type
     * id, an unknown type or an unbuilt mapper gives a new empty list.
     */
    public List<Device> getDevicesByType(String deviceTypeId) {
        List<Device> emptyList = new ArrayList<Device>();
        if (TextUtils.isEmpty(deviceTypeId) || pairs == null || pairs.isEmpty()) {
            return emptyList;
        }
        List<Device> devices = pairs.get(deviceTypeId);
        return devices != null ? devices : emptyList;
    }

    /**
     * Returns null when pairs is unbuilt or no result map has a usable devid. Otherwise a
     * ChargerDeviceInfo is returned even if no device matched, and its fields are then left unset.
     */
    public ChargerDeviceInfo buildChargerDeviceInfo(List<LinkedHashMap<String, String>> signalsValueMap) {
        if (pairs == null || pairs.isEmpty()) {
            return null;
        }
        Map<String, LinkedHashMap<String, String>> indexedSignalValues = indexSignalsByDevice(signalsValueMap);
        if (indexedSignalValues == null || indexedSignalValues.isEmpty()) {
            return null;
        }
        ChargerDeviceInfo deviceInfo = new ChargerDeviceInfo();
        for (Map.Entry<String, List<Device>> entry : pairs.entrySet()) {
            String deviceTypeId = entry.getKey();
            List<Device> devices = entry.getValue();
            if (TextUtils.isEmpty(deviceTypeId) || devices == null || devices.isEmpty()) {
                continue;
            }
            // Only the first device of each type is read; when there are several, which one comes
            // first depends on HashMap order in filterDevicesByType.
            Device device = devices.get(0);
            if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
                continue;
            }
            LinkedHashMap<String, String> signalValues = indexedSignalValues.get(device.getDeviceId());
            if (signalValues == null || signalValues.isEmpty()) {
                continue;
            }
            // Each text field falls back to an empty string when its signal is missing.
            if (PILE_DEVICE_TYPE.equalsIgnoreCase(deviceTypeId)) {
                deviceInfo.setPileNumber(signalValues.getOrDefault(PILE_NUMBER_SIGNAL, ""));
                deviceInfo.setModel(signalValues.getOrDefault(MODEL_SIGNAL, ""));
                deviceInfo.setVersion(signalValues.getOrDefault(VERSION_SIGNAL, ""));
                deviceInfo.setCurrentPower(signalValues.getOrDefault(CURRENT_POWER_SIGNAL, ""));
                deviceInfo.setMaxPower(signalValues.getOrDefault(MAX_POWER_SIGNAL, ""));
                deviceInfo.setSupplyMode(signalValues.getOrDefault(SUPPLY_MODE_SIGNAL, ""));
            }

            if (STATUS_DEVICE_TYPE.equalsIgnoreCase(deviceTypeId)) {
                // A missing, empty or non-numeric value becomes 0.
                deviceInfo.setStatus(Kits.parseInt(signalValues.getOrDefault(PILE_NUMBER_SIGNAL, "0"), 0));
            }

            if (METER_DEVICE_TYPE.equalsIgnoreCase(deviceTypeId)) {
                deviceInfo.setIccId(signalValues.getOrDefault(ICCID_SIGNAL, ""));
                // As with the status value, signal strength and SIM status become 0 when they are
                // missing or not numeric.
                deviceInfo.setSignalStrength(Kits.parseInt(signalValues.getOrDefault(SIGNAL_STRENGTH_SIGNAL, ""), 0));
                deviceInfo.setSimStatus(Kits.parseInt(signalValues.getOrDefault(SIM_STATUS_SIGNAL, ""), 0));
            }
        }
        return deviceInfo;
    }
}
