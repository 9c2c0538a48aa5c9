package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.Map;

import kj.o_2;

/**
 * Same as SignalSettingsMapper except that getSettings receives 21 here instead of 20.
 */
public final class SignalQueryWithFlagMapper implements o_2<SignalService, Object> {
    public final Map settings;

    public SignalQueryWithFlagMapper(Map settings) {
        this.settings = settings;
    }

    @Override
    public Object apply(SignalService signalService) {
        Map settings = this.settings;
        return signalService.getSettings(21, settings);
    }
}
