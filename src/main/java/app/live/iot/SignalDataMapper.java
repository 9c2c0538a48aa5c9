/*
 * Maps each LiveSignalInfo to the key LiveBinSettingSignal.getSignalIdForMap gives for it, serving
 * as a raw java.util.function.Function step.
 */
package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class SignalDataMapper implements Function {
    public SignalDataMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.getSignalIdForMap((LiveSignalInfo) obj);
    }
}
