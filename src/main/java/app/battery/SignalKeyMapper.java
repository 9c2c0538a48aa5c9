/*
 * Raw Function that passes each SignalDefinition through
 * LiBatteryBarChartFragment.passThroughSignal, usable where a stream needs a mapper.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

public final class SignalKeyMapper implements Function {

    public SignalKeyMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiBatteryBarChartFragment.passThroughSignal((SignalDefinition) obj);
    }
}
