/*
 * RxJava Function used in the flatMap of BatteryTestFragment.initData: it casts the emitted item
 * to SignalService and returns the one-item Observable built by buildBatteryTestFlow.
 */
package app.configuration.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a SignalService into the battery test flow.
 */
public final class BatteryTestSignalMapper implements Function {
    public BatteryTestSignalMapper() {
    }

    @Override
    public Object apply(Object service) throws Throwable {
        return BatteryTestFragment.buildBatteryTestFlow((SignalService) service);
    }
}
