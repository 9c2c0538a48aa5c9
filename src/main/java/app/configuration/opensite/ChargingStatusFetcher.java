/*
 * An RxJava Function that casts its input to SignalService and returns the ObservableSource built
 * by CheckChargingViewModel.requestSysStatus; any other input type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class ChargingStatusFetcher implements Function {
    @Override
    public final Object apply(Object signalService) throws Throwable {
        return CheckChargingViewModel.requestSysStatus((SignalService) signalService);
    }
}
