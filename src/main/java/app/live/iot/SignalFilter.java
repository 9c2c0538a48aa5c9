package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * Raw Predicate wrapping LiveBinSettingSignal.isBinSignal; a non-LiveSignalInfo argument
 * throws ClassCastException.
 */
public final class SignalFilter implements Predicate {
    public SignalFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object object) {
        return LiveBinSettingSignal.isBinSignal((LiveSignalInfo) object);
    }
}
