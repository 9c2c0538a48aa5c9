package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

/**
 * signal platform
 */
public final class SignalManagerRequestFunction implements o_2<SignalService, Object> {
    public SignalManagerRequestFunction() {
    }

    /**
     * Delegates to the parent view model's platform request. Any exception it throws passes
     * through.
     */
    @Override
    public Object apply(SignalService signalService) throws Throwable {
        return AdsParamsConfigViewModel.requestPlatformInfo(signalService);
    }
}
