/*
 * Casts each element to SignalValue and passes it to UpsEnergyViewManager.asDouble, returning that
 * result unchanged.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalValueMapper implements Function {
    public SignalValueMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsEnergyViewManager.asDouble((SignalValue) value);
    }
}
