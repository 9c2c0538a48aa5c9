/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asIntegerWrapped,
 * returning that result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalKeyMapper implements Function {
    public SignalKeyMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asIntegerWrapped((SignalValue) value);
    }
}
