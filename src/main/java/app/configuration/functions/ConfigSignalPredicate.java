/*
 * Raw Predicate that tests a SignalValue with ConfigFragment.isSetFailed, so a filter using it
 * keeps exactly the signals that call accepts.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ConfigFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Predicate;

public final class ConfigSignalPredicate implements Predicate {
    public ConfigSignalPredicate() {}

    @Override
    public final boolean test(Object signal) {
        return ConfigFragment.isSetFailed((SignalValue) signal);
    }
}
