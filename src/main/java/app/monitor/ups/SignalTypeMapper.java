/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asString, returning that
 * result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalTypeMapper implements Function {
    public SignalTypeMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asString((SignalValue) value);
    }
}
