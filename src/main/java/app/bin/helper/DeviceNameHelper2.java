/*
 * Resolves display names for monitored devices and picks one of two lookup paths from the
 * connector's "equip_info_query" feature. With the feature on, queryNameForDevices fetches all
 * devices through deviceProvider, caches each one in deviceCache, and builds each name from its
 * resource name plus device number. With the feature off, or when that fetch returns nothing, each
 * device goes through getEquipNamePair instead. That method opens the live database per device and
 * decorates the name from a device number or from a signal read through signalProvider. Both
 * providers must be set before names are resolved, because getEquipName always passes
 * signalProvider's query method. deviceCache and signalCache are keyed by device id and are not
 * cleared in this class.
 */
package app.bin.helper;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.alarm.bridge.SupportFeatureSupplier;
import app.connect.SystemType;
import app.connect.ServiceFacade;
import app.database.DatabaseFactory;
import app.database.TransactionDatabase;
import app.database.dao.EquipTypeResDao;
import app.log.AppLogger;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * cmd0FC5和cmd0C00通用处理
 *
 */
public class DeviceNameHelper2 {
    public static final String TAG = "BinCmd0FC5And0C00Helper";
    public static final String DEVICE_TYPE_0X8019 = "0x8019";
    public static final String DEVICE_TYPE_0X8002 = "0x8002";
    public static final String SIGNAL_ID_0X2008 = "0x2008";
    public static final String SIGNAL_ID_0X2009 = "0x2009";

    /**
     * Maps a device id to the provider's result for that id. Because lookups test containsKey, a
     * stored null or empty map counts as cached and the provider is not asked again.
     */
    public final Map<String, Map<String, Device>> deviceCache = new HashMap<>();
    /**
     * Maps a device id to the signal rows read for it. As with deviceCache, a null result is
     * stored and reused.
     */
    public final Map<String, List<LinkedHashMap<String, String>>> signalCache = new HashMap<>();
    public DeviceProvider deviceProvider;
    public SignalQueryProvider signalProvider;

    /**
     * Leaves both providers null; set the public fields before any name lookup.
     */
    public DeviceNameHelper2() {}

    public DeviceNameHelper2(DeviceProvider cmd0FC5Provider, SignalQueryProvider cmd0C00Provider) {
        deviceProvider = cmd0FC5Provider;
        signalProvider = cmd0C00Provider;
    }

    /**
     * Plain map lookup cast to String. A missing key gives null, and a non-String value throws
     * ClassCastException.
     */
    public static String getValueByKey(String key, Map map) {
        return (String) map.get(key);
    }

    public static String getValueBySigId(String sigId, Map map) {
        return (String) map.get(sigId);
    }

    /**
     * 查询动环各个设备名字
     *
     * @param list 查询设备列表
     * @return 设备列表
     */
    @NonNull
    public List<Device> queryNameForDevices(List<Device> list) {
        // 从连接服务中获取支持的设备的特征
        boolean isInfoQuery = ((SupportFeature) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .orElseGet(new SupportFeatureSupplier()))
                .checkFeature("equip_info_query");
        // 不支持设备信息查询时走老方式
        if (!isInfoQuery) {
            AppLogger.info(TAG, "call queryNameForDevices getEquipNameInfoByOldWay");
            return getNamesByOldWay(list);
        }
        // 支持则采用此方式
        Map<String, Device> devIdsWithDevices = deviceProvider.callForAll();
        // A null result skips caching and leads to the per-device path below.
        if (devIdsWithDevices != null) {
            AppLogger.info(TAG, "queryNameForDevices devIdsWithDevices size: " + devIdsWithDevices.size());
            for (Map.Entry<String, Device> entry : devIdsWithDevices.entrySet()) {
                String devId = entry.getKey();
                // Each entry is wrapped in a single-entry map keyed by its id, the shape that
                // getNameWithDevNo reads with devices.get(devId).
                Map<String, Device> devices = new HashMap<>();
                devices.put(devId, entry.getValue());
                deviceCache.put(devId, devices);
            }
        }
        AppLogger.info(TAG, "call queryNameForDevices, devIdsWithDevicesEmpty = ",
                CollectionUtil.isEmpty(devIdsWithDevices));
        // 设备查询结果为空，走老逻辑
        return devIdsWithDevices != null && !devIdsWithDevices.isEmpty()
                ? getNamesFromDeviceMap(list, devIdsWithDevices)
                : getNamesByOldWay(list);
    }

    /**
     * 获取名称
     *
     * @param list 查询设备列表
     * @return 设备列表
     */
    @NonNull
    public final List<Device> getNamesByOldWay(@NonNull List<Device> list) {
        List<Device> resultList = new ArrayList<>();
        for (Device device : list) {
            if (device == null) {
                continue;
            }
            // Devices whose pair is null or has an empty part are skipped, so the result can be
            // shorter than the input. Kept devices are the input objects, updated in place.
            Pair<String, String> namePair = getEquipNamePair(device.getDeviceId(), device.getDeviceTypeId());
            if (namePair == null || StringUtils.isEmptySting(namePair.second) || StringUtils.isEmptySting(namePair.first)) {
                continue;
            }
            // first is the plain resource name and second is the decorated display name.
            device.setOrgDevName(namePair.first);
            device.setDeviceName(namePair.second);
            resultList.add(device);
        }
        AppLogger.info(TAG, "call getEquipNameInfoByOldWay, listEmpty = ", CollectionUtil.isEmpty(resultList));
        return resultList;
    }

    /**
     * 获取对应的设备
     *
     * @param list 查询设备列表
     * @param devIdsWithDevices 设备Id对应的设备
     * @return 设备列表
     */
    @NonNull
    public final List<Device> getNamesFromDeviceMap(@NonNull List<Device> list, @NonNull Map<String, Device> devIdsWithDevices) {
        // One live database connection serves the whole loop and is closed after it.
        TransactionDatabase live = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
        EquipTypeResDao equipTypeResDao = live.getService(EquipTypeResDao.class);
        List<Device> resultList = new ArrayList<>();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Device device = list.get(i);
            // Devices with no resolvable resource name are dropped from the result.
            String equipName = getEquipName(equipTypeResDao, device.getDeviceTypeId(), device.getDeviceId());
            if (TextUtils.isEmpty(equipName)) {
                continue;
            }

            Device tempDevice = devIdsWithDevices.get(device.getDeviceId());
            // Devices missing from the provider map get an empty number, which leaves the name
            // undecorated.
            String devNo = "";
            if (tempDevice != null) {
                devNo = tempDevice.getDevNo();
            }
            String deviceName = getExtraNameFormat(device.getDeviceTypeId(), equipName, devNo);
            device.setOrgDevName(equipName);
            device.setDeviceName(deviceName);
            device.setDevNo(devNo);
            resultList.add(device);
        }
        live.close();
        AppLogger.info(TAG, "call getEquipNameInfoForOtherAll, listEmpty = ", CollectionUtil.isEmpty(resultList));
        return resultList;
    }

    private String getExtraNameFormat(String deviceTypeId, String equipName, String devNo) {
        // For type 0x8023 equipName is ignored and the TCUC label is built from the number
        // instead.
        if ("0x8023".equals(deviceTypeId)) {
            return getTcucName(devNo);
        }
        // For example, "Name" with number "2" gives "Name[2]", while "0" or an empty number leaves
        // the name unchanged.
        if (!devNo.equals("0") && !TextUtils.isEmpty(devNo)) {
            equipName = equipName + "[" + devNo + "]";
        }
        return equipName;
    }

    public final String getNameWithDevNo(EquipTypeResDao equipTypeResDao, @NonNull String devId, String deviceTypeId) {
        String equipName = getEquipName(equipTypeResDao, deviceTypeId, devId);
        if (TextUtils.isEmpty(equipName)) {
            return null;
        }

        // A cached entry is reused even if it is null. Otherwise callById is queried once and its
        // result is cached.
        Map<String, Device> devices = deviceCache.containsKey(devId) ? deviceCache.get(devId) : deviceProvider.callById(devId);
        if (!deviceCache.containsKey(devId)) {
            deviceCache.put(devId, devices);
        }
        if (devices == null || devices.isEmpty()) {
            return equipName;
        }
        Device device = devices.get(devId);
        // A missing entry, or one whose id differs from devId, falls back to the plain resource
        // name.
        if (device == null || !devId.equals(device.getDeviceId())) {
            return equipName;
        }
        String devNo = device.getDevNo();
        if ("0x8023".equals(deviceTypeId)) {
            return getTcucName(devNo);
        }
        if (!"0".equals(devNo)) {
            equipName = equipName + "[" + devNo + "]";
        }
        return equipName;
    }

    public final String getNameWithSignal(EquipTypeResDao equipTypeResDao, String devId, String deviceTypeId) {
        String value = "";
        BinSignalParam param = new BinSignalParam();
        param.devId = devId;
        // Only types 0x8019 and 0x8002 read a signal, 0x2008 and 0x2009 respectively. Other types
        // keep value empty and get the plain name.
        if (DEVICE_TYPE_0X8019.equals(deviceTypeId)) {
            param.sigIds = Collections.singletonList(SIGNAL_ID_0X2008);
            // Cached rows are reused even if null. Among the rows, the first one holding the
            // signal id supplies the value.
            List<LinkedHashMap<String, String>> welcomeSignal = signalCache.containsKey(devId) ? signalCache.get(devId) : signalProvider.querySignals(Collections.singletonList(param));
            if (!signalCache.containsKey(devId)) {
                signalCache.put(devId, welcomeSignal);
            }
            if (!CollectionUtil.isEmpty(welcomeSignal)) {
                for (LinkedHashMap<String, String> welcomeMap : welcomeSignal) {
                    if (welcomeMap.containsKey(SIGNAL_ID_0X2008)) {
                        value = welcomeMap.get(SIGNAL_ID_0X2008);
                        break;
                    }
                }
            }
        } else if (DEVICE_TYPE_0X8002.equals(deviceTypeId)) {
            param.sigIds = Collections.singletonList(SIGNAL_ID_0X2009);
            List<LinkedHashMap<String, String>> welcomeSignal = signalCache.containsKey(devId) ? signalCache.get(devId) : signalProvider.querySignals(Collections.singletonList(param));
            if (!signalCache.containsKey(devId)) {
                signalCache.put(devId, welcomeSignal);
            }
            if (!CollectionUtil.isEmpty(welcomeSignal)) {
                for (LinkedHashMap<String, String> welcomeMap : welcomeSignal) {
                    if (welcomeMap.containsKey(SIGNAL_ID_0X2009)) {
                        value = welcomeMap.get(SIGNAL_ID_0X2009);
                        break;
                    }
                }
            }
        }
        String equipName = getEquipName(equipTypeResDao, deviceTypeId, devId);
        // For example, value "3" gives "Name[3]", while "0" or an empty value gives "Name".
        return TextUtils.isEmpty(value)
                ? equipName
                : ("0".equals(value) ? equipName : equipName + "[" + value + "]");
    }

    public String getSignalValue(List<LinkedHashMap<String, String>> signal, String sigId) {
        // Only the first row is read. A null or empty list, a null first row, or a null result
        // from MapValueGetter all give "".
        if (signal != null && signal.size() > 0) {
            LinkedHashMap<String, String> welcomeMap = signal.get(0);
            return (String) Optional.ofNullable(welcomeMap).map(new MapValueGetter(sigId)).orElse("");
        }
        return "";
    }

    public final String getTcucName(String devNo) {
        // An empty number gives the bare "TCUC" label.
        if (TextUtils.isEmpty(devNo)) {
            return "TCUC";
        }
        // devNo is parsed as a decimal integer, so non-numeric text throws NumberFormatException.
        // The range 0x102 to 0x106 (258 to 262) maps to power cabinet indexes 1 to 5; for example,
        // "259" gives the power cabinet label plus " TCUC[2]".
        if (Integer.parseInt(devNo) >= 0x102 && Integer.parseInt(devNo) <= 0x106) {
            return BaseApp.getContext().getString(R.string.equip_power_cabinet)
                    + " " + "TCUC[" + (Integer.parseInt(devNo) - 0x101) + "]";
        }
        // The range 514 to 518 maps to battery cabinet indexes 1 to 5. Any other number is shown
        // as raw text after the battery cabinet label.
        if (Integer.parseInt(devNo) >= 0x202 && Integer.parseInt(devNo) <= 0x206) {
            return BaseApp.getContext().getString(R.string.equip_battery_cabinet)
                    + " " + "TCUC[" + (Integer.parseInt(devNo) - 0x201) + "]";
        }

        return BaseApp.getContext().getString(R.string.equip_battery_cabinet)
                + " " + "TCUC[" + devNo + "]";
    }

    public Pair<String, String> getEquipNamePair(String devId, String deviceTypeId) {
        // Returns null before opening the database when either id is empty, and getNamesByOldWay
        // treats that as a skip.
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(deviceTypeId)) {
            return null;
        }
        TransactionDatabase live = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
        EquipTypeResDao equipTypeResDao = live.getService(EquipTypeResDao.class);
        String equipName = getEquipName(equipTypeResDao, deviceTypeId, devId);
        boolean isInfoQuery = ((SupportFeature) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .orElseGet(new SupportFeatureSupplier()))
                .checkFeature("equip_info_query");
        // In both branches, the first element is the plain resource name. The feature check only
        // decides how the second, decorated name is built.
        Pair<String, String> result = isInfoQuery
                ? new Pair<>(equipName, getNameWithDevNo(equipTypeResDao, devId, deviceTypeId))
                : new Pair<>(equipName, getNameWithSignal(equipTypeResDao, devId, deviceTypeId));
        live.close();
        return result;
    }

    public final String getEquipName(EquipTypeResDao equipTypeResDao, String deviceTypeId, String devId) {
        // Passes the resource row for this type, signalProvider's query method and the device id
        // to DeviceNameHelper.resolveDeviceName. Evaluating signalProvider::querySignals throws
        // NullPointerException while signalProvider is null.
        return DeviceNameHelper.resolveDeviceName(equipTypeResDao.getEquipTypeRes(deviceTypeId),
                signalProvider::querySignals, devId);
    }

    public interface DeviceProvider {
        /**
         * The returned map is keyed by device id; getNameWithDevNo expects an entry for devId
         * itself.
         */
        Map<String, Device> callById(@NonNull String devId);

        /**
         * Maps every device id to its device. A null or empty result makes queryNameForDevices
         * fall back to the per-device path.
         */
        Map<String, Device> callForAll();
    }

    public interface SignalQueryProvider {
        /**
         * Each row maps a signal id to its value, which is how getNameWithSignal and
         * getSignalValue read it.
         */
        List<LinkedHashMap<String, String>> querySignals(@NonNull List<BinSignalParam> params);
    }
}
