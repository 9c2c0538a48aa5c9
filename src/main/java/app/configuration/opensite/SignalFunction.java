package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import functions.ThrowingFunction;

public final class SignalFunction implements ThrowingFunction {
    public SignalFunction() {
    }

    /**
     * Delegates to querySettingRequest on the given SignalService; whatever it throws reaches the
     * caller.
     */
    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) throws Throwable {
        return ParamsConfigViewModel.querySettingRequest((SignalService) obj);
    }

    public SignalFunction(int i) {
    }
}
