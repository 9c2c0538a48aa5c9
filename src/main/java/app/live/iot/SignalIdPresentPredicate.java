/*
 * Filter used by saveSettings that keeps a LiveSignalInfo only when its signal id is non-empty. A
 * null element throws.
 */
package app.live.iot;

import java.util.function.Predicate;

public final class SignalIdPresentPredicate implements Predicate {
    public SignalIdPresentPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return BinSignalSettingManager.isSignalIdPresent((com.velrotia.app.platform.signalmanager.LiveSignalInfo) obj);
    }
}
