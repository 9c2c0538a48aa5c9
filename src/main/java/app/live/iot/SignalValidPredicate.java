package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * Raw Predicate adapter keeping only signals that checkSignalValid accepts.
 */
public final class SignalValidPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BinSignalSettingManager.checkSignalValid((LiveSignalInfo) obj);
    }
}
