package app.live.iot;

import java.util.function.Predicate;

public final class SignalAllowedPredicate implements Predicate {
    public SignalAllowedPredicate() {}

    @Override
    public final boolean test(Object obj) {
        // Delegates to hasGroupId; elements must be LiveSignalInfo, else the cast throws.
        return IotNetworkParamSetting.hasGroupId((com.velrotia.app.platform.signalmanager.LiveSignalInfo) obj);
    }
}
