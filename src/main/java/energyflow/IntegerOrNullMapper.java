package energyflow;

import com.velrotia.app.monitor.ui.UpsHmEnergyFlowView;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Function form of UpsHmEnergyFlowView.toIntegerOrNull. It is stateless, and the int constructor
 * ignores its argument.
 */
public final class IntegerOrNullMapper implements Function<SignalValue, Object> {
    public IntegerOrNullMapper() {}

    @Override
    public final Object apply(SignalValue signalValue) {
        return UpsHmEnergyFlowView.toIntegerOrNull(signalValue);
    }

    public IntegerOrNullMapper(int i) {}
}
