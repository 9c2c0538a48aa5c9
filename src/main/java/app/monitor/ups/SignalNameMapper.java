/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.checkStandardFrequency,
 * returning that result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalNameMapper implements Function {
    public SignalNameMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.checkStandardFrequency((SignalValue) value);
    }
}
