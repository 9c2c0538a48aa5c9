package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * Passes child signals that exist and carry a signal id; null children are dropped.
 */
public final class ValidSignalPredicate implements Predicate {
    public ValidSignalPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return BinSignalSettingManager.checkSignalValid((LiveSignalInfo) obj);
    }
}
