/*
 * RxJava mapping function that casts its input to SignalService and returns whatever
 * LogListViewModel.getSignalObservableSafe produces for that service.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class ApplySignalServiceFunction implements Function {
    public ApplySignalServiceFunction() {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getSignalObservableSafe((SignalService) param);
    }
}
