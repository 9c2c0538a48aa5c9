package app.alarm.adapter;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Applies SmartBatteryMonitor.loadEquipInfo to a signal service.
 */
public final class SignalInfoMapper implements Function {
    public SignalInfoMapper() {}

    @Override
    public final Object apply(Object service) {
        // The input must be a SignalService. Any other type throws ClassCastException.
        return SmartBatteryMonitor.loadEquipInfo((SignalService) service);
    }
}
