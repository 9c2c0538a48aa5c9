package app.connector;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Turns a SignalValue into a Signal, or null when it is not one.
 */
public final class SignalValueMapper implements Function {
    public SignalValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiBatteryMonitorService.castValueToSignal((SignalValue) obj);
    }
}
