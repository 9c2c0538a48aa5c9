/*
 * Lets UpsHmEnergyFlowView.toIntegerOrNull be passed wherever a Function<SignalValue, Object> is
 * needed. It only delegates, and since it holds no fields one instance can be shared.
 */
package energyflow;

import com.velrotia.app.monitor.ui.UpsHmEnergyFlowView;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Function form of UpsHmEnergyFlowView.toIntegerOrNull. It is stateless.
 */
public final class IntegerOrNullMapper implements Function<SignalValue, Object> {
    public IntegerOrNullMapper() {}

    @Override
    public final Object apply(SignalValue signalValue) {
        return UpsHmEnergyFlowView.toIntegerOrNull(signalValue);
    }
}
