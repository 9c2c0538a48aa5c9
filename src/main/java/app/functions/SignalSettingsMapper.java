/*
 * RxJava Function that asks a SignalService for settings with the fixed code 20 and the map given
 * at construction, stored by reference and reused on every call.
 */
package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class SignalSettingsMapper implements Function<SignalService, Object> {
    public final Map settings;

    public SignalSettingsMapper(Map settings) {
        this.settings = settings;
    }

    @Override
    public Object apply(SignalService signalService) {
        Map settings = this.settings;
        return signalService.getSettings(20, settings);
    }
}
