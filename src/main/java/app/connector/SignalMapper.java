/*
 * Function that casts its input to SignalValue and returns the Signal produced by
 * LiBatteryMonitorService.valueToSignal.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class SignalMapper implements Function {
    public SignalMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiBatteryMonitorService.valueToSignal((SignalValue) obj);
    }
}
