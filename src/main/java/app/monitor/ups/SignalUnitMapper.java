/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asIntegerMapped,
 * returning that result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalUnitMapper implements Function {
    public SignalUnitMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asIntegerMapped((SignalValue) value);
    }
}
