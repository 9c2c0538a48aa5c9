/*
 * Maps each LiveSignalInfo through LiveBinSettingSignal.getSignalIdForLookup; an element of any
 * other type throws ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class SignalValueMapper implements Function {
    public SignalValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.getSignalIdForLookup((LiveSignalInfo) obj);
    }
}
