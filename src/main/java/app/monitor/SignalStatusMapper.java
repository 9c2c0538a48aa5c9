package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import rxfunction.ThrowingFunction;

/**
 * Maps a SignalService to UpsUserService.queryUpsSignalInfo's result; other inputs throw
 * ClassCastException.
 */
public final class SignalStatusMapper implements ThrowingFunction {
    public SignalStatusMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.queryUpsSignalInfo((SignalService) obj);
    }

    public SignalStatusMapper(int i) {}
}
