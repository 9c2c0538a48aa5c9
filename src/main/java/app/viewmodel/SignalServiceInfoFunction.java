/*
 * RxJava mapping function that casts its input to SignalService and returns whatever
 * LogListViewModel.getStringSignalObservableSafe yields for it; a non-SignalService input throws
 * ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalServiceInfoFunction implements Function {
    public SignalServiceInfoFunction() {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getStringSignalObservableSafe((SignalService) param);
    }
}
