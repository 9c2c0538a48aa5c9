package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * Keeps signals passing hasDeviceTypeAndGroup; input must be a LiveSignalInfo.
 */
public final class SignalValidityFilter implements Predicate {
    public SignalValidityFilter() {}

    @Override
    public final boolean test(Object obj) {
        return LiveBinSettingSignal.hasDeviceTypeAndGroup((LiveSignalInfo) obj);
    }
}
