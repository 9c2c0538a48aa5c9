package app.configuration.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import functions.ThrowingFunction;

/**
 * Turns a SignalService into the battery test flow; the int constructor argument is unused.
 */
public final class BatteryTestSignalMapper implements ThrowingFunction {
    public BatteryTestSignalMapper() {
    }

    public BatteryTestSignalMapper(int i) {
    }

    @Override
    public Object apply(Object service) throws Throwable {
        return BatteryTestFragment.buildBatteryTestFlow((SignalService) service);
    }
}
