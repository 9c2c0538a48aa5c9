/*
 * Predicate that casts each element to LiveSignalInfo and keeps it when
 * IotNetworkParamSetting.isNotDevidSignal returns true.
 */
package app.live.iot;

import java.util.function.Predicate;

public final class SignalHasIdPredicate implements Predicate {
    public SignalHasIdPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return IotNetworkParamSetting.isNotDevidSignal((com.velrotia.app.platform.signalmanager.LiveSignalInfo) obj);
    }
}
