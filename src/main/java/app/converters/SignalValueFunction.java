/*
 * Maps a SignalValue to the result of LiveHttpConfigService.checkSmartSiteSignal. As a
 * java.util.function.Function, its apply cannot throw checked exceptions.
 */
package app.converters;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalValueFunction implements Function {
    public SignalValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.checkSmartSiteSignal((SignalValue) obj);
    }
}
