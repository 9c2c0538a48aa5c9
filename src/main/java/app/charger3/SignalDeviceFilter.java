/*
 * Predicate that casts its argument to LiveSignalInfo and keeps it only when
 * LiveBinMonitorService.hasSignalId returns true.
 */
package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * 信号id过滤
 */
public final class SignalDeviceFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return LiveBinMonitorService.hasSignalId((LiveSignalInfo) obj);
    }
}
