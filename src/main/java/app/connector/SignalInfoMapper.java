/*
 * Function that casts its input to SignalDefinition and returns the Signal produced by
 * LiBatteryMonitorService.definitionToSignal.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class SignalInfoMapper implements Function {
    public SignalInfoMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiBatteryMonitorService.definitionToSignal((SignalDefinition) obj);
    }
}
