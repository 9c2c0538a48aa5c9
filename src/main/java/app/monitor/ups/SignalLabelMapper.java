/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asIntegerBoxed,
 * returning that result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalLabelMapper implements Function {
    public SignalLabelMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asIntegerBoxed((SignalValue) value);
    }
}
