package app.communication.network;

import com.velrotia.app.base.function.ThrowingFunction;
import com.velrotia.app.platform.signalmanager.SignalService;

public final class SignalValueMapper implements ThrowingFunction {
    @Override
    public Object apply(Object service) {
        // The input must be a SignalService; any other type throws ClassCastException.
        return ((SignalService) service).getSettings(2, null);
    }
}
