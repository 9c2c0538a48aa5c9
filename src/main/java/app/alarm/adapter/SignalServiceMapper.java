package app.alarm.adapter;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

public final class SignalServiceMapper implements o_2 {
    public SignalServiceMapper() {
    }

    @Override
    public final Object apply(Object signalService) throws Throwable {
        // The input must be a SignalService, or ClassCastException is thrown.
        return AlarmQueryService.loadSignalsOrEmpty((SignalService) signalService);
    }

    /**
     * The argument is ignored.
     */
    public SignalServiceMapper(int i) {
    }
}
