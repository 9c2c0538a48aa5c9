package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.Map;

import kj.o_2;

/**
 * Same as SignalQueryWithFlagMapper except that getSettings receives 20 here instead of 21.
 */
public final class SignalSettingsMapper implements o_2<SignalService, Object> {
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
