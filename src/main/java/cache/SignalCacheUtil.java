/*
 * Copies freshly read signal values into the shared SignalCacheHelper. Each read signal is checked
 * against every SignalDefinition, comparing the signal id and the device id without regard to
 * case.
 */
package cache;

import app.charge.signal.SignalCacheHelper;
import app.signal.model.SignalDefinition;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.List;

/**
 * 把设备读回的信号值写入信号缓存（SignalCacheHelper）：缓存中登记了的信号（同一设备id和信号id）取新值
 */
public final class SignalCacheUtil {
    private SignalCacheUtil() {
    }

    /**
     * 更新缓存
     *
     * @param signals 读回的信号
     * @param devId 信号所属设备id
     */
    public static void updateCache(List<LiveSignalInfo> signals, String devId) {
        for (LiveSignalInfo signal : signals) {
            for (SignalDefinition definition : SignalDefinition.values()) {
                // A null devId matches no definition. A signal that matches several definitions
                // updates each of them.
                if (definition.signalId.equalsIgnoreCase(signal.getSignalId())
                    && devId != null && devId.equalsIgnoreCase(definition.devId)) {
                    SignalCacheHelper.getInstance().putSignalValue(definition, signal.getSigValue());
                }
            }
        }
    }
}
