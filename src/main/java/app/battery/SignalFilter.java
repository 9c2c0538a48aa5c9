package app.battery;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Predicate;

/**
 * Predicate that casts to SignalDefinition and delegates to
 * LiBatteryBarChartFragment.isChartSignalFilter.
 */
public final class SignalFilter implements Predicate {
    public SignalFilter() {}

    @Override
    public boolean test(Object definition) {
        return LiBatteryBarChartFragment.isChartSignalFilter((SignalDefinition) definition);
    }
}
