/*
 * Adapts a SignalService into an RxJava Function whose apply casts its argument and returns
 * AlarmQueryService.loadSignalsOrEmpty for it.
 */
package app.alarm.adapter;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalServiceMapper implements Function {
    public SignalServiceMapper() {
    }

    @Override
    public final Object apply(Object signalService) throws Throwable {
        return AlarmQueryService.loadSignalsOrEmpty((SignalService) signalService);
    }
}
