/*
 * Raw Function mapping each SignalValue through ConfigFragment.mapSignal; the cast makes any
 * non-SignalValue input fail with ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class ConfigSignalFunction implements Function {
    public ConfigSignalFunction() {}

    @Override
    public final Object apply(Object signal) {
        return ConfigFragment.mapSignal((SignalValue) signal);
    }
}
