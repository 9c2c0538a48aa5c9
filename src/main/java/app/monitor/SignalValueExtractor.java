package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import rxfunction.ThrowingFunction;

/**
 * Maps a SignalService to UpsAlarmService.fetchSignalInfo's result, and propagates any throwable
 * unchanged.
 */
public final class SignalValueExtractor implements ThrowingFunction {
    public SignalValueExtractor() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UpsAlarmService.fetchSignalInfo((SignalService) obj);
    }

    public SignalValueExtractor(int i) {}
}
