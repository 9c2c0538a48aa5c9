/*
 * Maps a SignalService to the result of UpsAlarmService.fetchSignalInfo; any Throwable from that
 * call reaches the RxJava operator as an error.
 */
package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalValueExtractor implements Function {
    public SignalValueExtractor() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UpsAlarmService.fetchSignalInfo((SignalService) obj);
    }
}
