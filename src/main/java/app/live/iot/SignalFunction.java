/*
 * Maps each element, cast to LiveSignalInfo, to the result of
 * LiveBinSettingSignal.getSignalIdForFilter. Elements of any other type throw ClassCastException.
 */
package app.live.iot;

import java.util.function.Function;

/**
 * Adapter for streams of LiveSignalInfo.
 */
public final class SignalFunction implements Function {
    public SignalFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.getSignalIdForFilter((com.velrotia.app.platform.signalmanager.LiveSignalInfo) obj);
    }
}
