/*
 * Lets UpsHmEnergyFlowView.toBooleanOrNull be passed wherever a Function<SignalValue, Object> is
 * needed. It only delegates, and since it holds no fields one instance can be shared.
 */
package energyflow;

import com.velrotia.app.monitor.ui.UpsHmEnergyFlowView;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Function form of UpsHmEnergyFlowView.toBooleanOrNull. It is stateless.
 */
public final class BooleanOrNullMapper implements Function<SignalValue, Object> {
    public BooleanOrNullMapper() {}

    @Override
    public final Object apply(SignalValue signalValue) {
        return UpsHmEnergyFlowView.toBooleanOrNull(signalValue);
    }
}
