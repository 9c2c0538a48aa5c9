/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asIntegerChecked,
 * returning that result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalScaleMapper implements Function {
    public SignalScaleMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asIntegerChecked((SignalValue) value);
    }
}
