package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

public final class ChargingStatusFetcher implements o_2 {
    /**
     * Casts the argument to SignalService. requestSysStatus declares Throwable, so apply does too.
     */
    @Override
    public final Object apply(Object signalService) throws Throwable {
        return CheckChargingViewModel.requestSysStatus((SignalService) signalService);
    }
}
