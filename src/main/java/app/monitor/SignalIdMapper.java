/*
 * Turns a SignalService into an Observable through BatteryInfoRepository.fetchSignalData;
 * getBatteryInfoFilePath uses it to resolve the equipment model.
 */
package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BatteryInfoRepository.fetchSignalData((SignalService) obj);
    }
}
