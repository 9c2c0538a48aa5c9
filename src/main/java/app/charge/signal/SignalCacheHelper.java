/*
 * Caches signal values, device names, alarm info and a root device in one lazily created shared
 * instance reached through getInstance. The three maps are ConcurrentHashMaps. Writers fill them
 * through the put methods, which reject incomplete input, and readers query them with default
 * values. clearAll empties all of them and drops the root device.
 */
package app.charge.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import annotation.BundleParamMarker;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;

/**
 * 缓发信号缓存帮助类
 *
 **/
public class SignalCacheHelper {
    public static final String TAG = "SignalCacheHelper";
    /**
     * 单例
     */
    public static volatile SignalCacheHelper instance;

    /**
     * Keyed by SignalDefinition, so lookups rely on its equals and hashCode; ConcurrentHashMap
     * rejects null values, which is why putSignalValue checks for null first.
     */
    public final Map<SignalDefinition, String> signalValues = new ConcurrentHashMap<>();

    public final Map<String, String> deviceNames = new ConcurrentHashMap<>();

    public final Map<String, LiveAlarmInfo> alarmInfos = new ConcurrentHashMap<>();

    public Device rootDevice;

    /**
     * Public, so objects made here do not share state with the instance returned by getInstance.
     */
    public SignalCacheHelper() {
        // 空构造方法
    }


    /**
     * 获取单例
     *
     * @return 缓发信号缓存帮助实例
     */
    public static SignalCacheHelper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (SignalCacheHelper.class) {
                if (instance == null) {
                    instance = new SignalCacheHelper();
                }
            }
        }
        return instance;
    }

    public boolean isStatusMatched() {
        // True only when the connect device type string equals "24"; comparing from the literal
        // side is null-safe.
        return "24".equals(ServiceFacade.getConnectDevType());
    }


    /**
     * 清空缓存
     */
    public void clearAll() {
        // Each map is cleared separately, so a concurrent reader can see some caches empty and
        // others still filled.
        signalValues.clear();
        deviceNames.clear();
        alarmInfos.clear();
        rootDevice = null;
    }

    /**
     * 设置根设备
     */
    public void setRootDevice(Device rootDev) {
        this.rootDevice = rootDev;
    }

    /**
     * 获取根设备
     */
    @BundleParamMarker
    public Device getRootDevice() {
        return rootDevice;
    }

    /**
     * 获取实时信号的值
     *
     * @param chargeHostSignal 信号的枚举
     * @return 实时信号的值
     */
    public Optional<String> getSignalValueOptional(SignalDefinition chargeHostSignal) {
        return Optional.ofNullable(signalValues.get(chargeHostSignal));
    }

    /**
     * 获取实时信号的值
     *
     * @param chargeHostSignal 信号的枚举
     * @return 实时信号的值
     */
    public String getSignalValue(SignalDefinition chargeHostSignal) {
        // Returns "" both when the signal is absent and when "" was stored; use
        // getSignalValueOptional to tell them apart.
        return signalValues.getOrDefault(chargeHostSignal, "");
    }

    /**
     * 添加新缓存
     *
     * @param chargeHostSignal 信号枚举
     * @param signalValue      信号新值
     */
    public void putSignalValue(SignalDefinition chargeHostSignal, String signalValue) {
        // Both signalId and devId must be non-empty and the value non-null; a rejected call is
        // logged and keeps any earlier value.
        if (Kits.isEmptySting(chargeHostSignal.signalId) || Kits.isEmptySting(chargeHostSignal.devId)) {
            AppLogger.error(TAG, "The signal information is incomplete and cannot be saved.");
            return;
        }
        if (null == signalValue) {
            AppLogger.error(TAG, "The signal value is null and cannot be saved.");
            return;
        }
        signalValues.put(chargeHostSignal, signalValue);
    }

    public Map<SignalDefinition, String> getSignalValues() {
        // Returns the live map, so changes made by callers alter the cache.
        return signalValues;
    }

    /**
     * 添加新设备
     *
     * @param deviceId     设备id
     * @param instanceName 实例名称
     */
    public void putDeviceName(String deviceId, String instanceName) {
        if (Kits.isEmptySting(deviceId) || Kits.isEmptySting(instanceName)) {
            AppLogger.error(TAG, "deviceId or instanceName is incomplete and cannot be saved.");
            return;
        }
        deviceNames.put(deviceId, instanceName);
    }

    /**
     * 获取设备名称
     *
     * @param deviceId 设备id
     * @return 设备名称
     */
    public String getDeviceName(String deviceId) {
        return deviceNames.getOrDefault(deviceId, "");
    }

    public Map<String, String> getDeviceNames() {
        return deviceNames;
    }

    /**
     * There is no validation here: a null key or alarm info makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public void putAlarmInfo(String key, LiveAlarmInfo alarmInfo) {
        alarmInfos.put(key, alarmInfo);
    }

    /**
     * 获取告警信息
     *
     * @param key 查询key
     * @return 告警信息
     */
    public LiveAlarmInfo getAlarmInfo(String key) {
        // Null when no alarm info is cached for the key.
        return alarmInfos.get(key);
    }


}
