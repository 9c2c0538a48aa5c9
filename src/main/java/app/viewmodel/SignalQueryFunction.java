package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.ThrowingFunction;

import java.util.Map;

/**
 * Queries signals from the given signal service with the stored index and parameters.
 */
public final class SignalQueryFunction implements ThrowingFunction {
    public final int index;
    public final Map params;

    public SignalQueryFunction(int index, Map params) {
        this.index = index;
        this.params = params;
    }

    /**
     * The argument must be a SignalService, else ClassCastException; index and params are passed
     * through unchanged.
     */
    @Override
    public final Object apply(Object service) {
        return ((SignalService) service).querySignals(index, params);
    }
}
