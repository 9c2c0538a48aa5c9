/*
 * Raw BinaryOperator that settles a collision between two SignalDefinitions through
 * LiBatteryBarChartFragment.keepFirstSignal, the form a toMap merge argument takes.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.BinaryOperator;

public final class SignalMergeFunction implements BinaryOperator {

    public SignalMergeFunction() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        return LiBatteryBarChartFragment.keepFirstSignal((SignalDefinition) first, (SignalDefinition) second);
    }
}
