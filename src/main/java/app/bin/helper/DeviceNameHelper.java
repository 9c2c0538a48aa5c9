/*
 * Resolves a device's display name. The equip type's language name is the default. The enum name
 * of an alias signal is used instead when the connected device type is "24" and an alias signal
 * id, a requester and a device id are all given. In that case a cached name is used first;
 * otherwise one alias signal is requested through the caller's function, its value is looked up
 * among all EnumRes rows, and a found name is cached per device id before it is returned. Any step
 * that fails falls back to the equip type's language name.
 */
package app.bin.helper;

import app.charge.signal.SignalCacheHelper;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;
import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

/**
 * 设备名称查询助手
 *
 */
public class DeviceNameHelper {
    private static final String TAG = "BinCmdDeviceNameHelper";

    /**
     * Exact, case-sensitive match on equip type id, signal id and enum id.
     */
    private static boolean matchesEnumItem(String deviceTypeId, String sigId, String enumId, EnumRes enumRes) {
        return enumRes.getEquipTypeId().equals(deviceTypeId)
                && enumRes.getSigId().equals(sigId)
                && enumRes.getEnumId().equals(enumId);
    }

    /**
     * Builds a new BinCmdBaseHelper on each call, which loads no signals but queries every EnumRes
     * row; returns the first match's language value, or an empty string.
     */
    private static String findEnumName(String deviceTypeId, String sigId, String enumId) {
        BinCmdBaseHelper helper = new BinCmdBaseHelper();
        List<EnumRes> enumResList = helper.queryEnumResList();
        return enumResList.stream()
                .filter(enumRes -> matchesEnumItem(deviceTypeId, sigId, enumId, enumRes))
                .findFirst()
                .map(new EnumValueExtractor())
                .orElse("");
    }

    /**
     * 获取设备名称
     *
     * @param equipTypeRes   设备基础信息
     * @param signalRequester 设备名称需要信号查询时的请求委托类
     * @param devId          设备id
     * @return 设备名称
     */
    public static String resolveDeviceName(EquipTypeRes equipTypeRes,
                                           Function<List<BinSignalParam>, List<LinkedHashMap<String, String>>> signalRequester,
                                           String devId) {
        // 设备名称是否需要再次采信号更新
        if (!"24".equals(ServiceFacade.getConnectDevType())
                || Kits.isEmptySting(equipTypeRes.getAliasSigId())
                || signalRequester == null || Kits.isEmptySting(devId)) {
            return equipTypeRes.getLanguageValue();
        }
        AppLogger.info(TAG, devId + " need request sigId to get real device name");
        String cachedDevName = SignalCacheHelper.getInstance().getDeviceName(devId);
        // 获取缓存的设备名称实例
        if (!Kits.isEmptySting(cachedDevName)) {
            AppLogger.info(TAG, "Obtains the cached instance name.");
            return cachedDevName;
        }
        // aliasSigId实例信号，用于更新设备名称
        String aliasSigId = equipTypeRes.getAliasSigId();
        String instanceSigValue;
        List<BinSignalParam> binSignalParams = new ArrayList<>();
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = devId;
        binSignalParam.sigIds = Collections.singletonList(aliasSigId);
        binSignalParams.add(binSignalParam);

        // Only the first result map is read; a missing alias value becomes an empty string before
        // the enum lookup.
        List<LinkedHashMap<String, String>> sigValues = signalRequester.apply(binSignalParams);
        if (Kits.isEmpty(sigValues)) {
            AppLogger.error(TAG, "request " + aliasSigId + " fail");
            return equipTypeRes.getLanguageValue();
        }
        LinkedHashMap<String, String> sigValMap = sigValues.get(0);
        instanceSigValue = sigValMap.getOrDefault(aliasSigId, "");
        String instanceName = findEnumName(equipTypeRes.getEquipTypeId(), aliasSigId, instanceSigValue);
        // Only a non-empty name is cached, so a failed lookup is tried again on the next call.
        if (!Kits.isEmptySting(instanceName)) {
            SignalCacheHelper.getInstance().putDeviceName(devId, instanceName);
            AppLogger.info(TAG, "request instance signal successfully");
            return instanceName;
        }
        return equipTypeRes.getLanguageValue();
    }

    /**
     * 查询是否有缓存的设备名称实例
     *
     * @param devId 设备id
     * @return 是否有本地缓存的实例名称
     */
    public static boolean hasCachedDeviceName(String devId) {
        // Checks only that the key is present, so an entry counts whatever its value.
        return SignalCacheHelper.getInstance().getDeviceNames().containsKey(devId);
    }
}
