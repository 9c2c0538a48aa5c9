package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import rxfunction.ThrowingFunction;

/**
 * Maps a SignalService to UpsUserService.queryUserInfoSafe's result; other inputs throw
 * ClassCastException.
 */
public final class SignalStatusMapper implements ThrowingFunction {
    public SignalStatusMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.queryUserInfoSafe((SignalService) obj);
    }

    public SignalStatusMapper(int i) {}
}
