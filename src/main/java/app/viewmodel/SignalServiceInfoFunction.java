package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

/**
 * Casts the argument to SignalService and delegates to
 * LogListViewModel.getStringSignalObservableSafe.
 */
public final class SignalServiceInfoFunction implements o_2 {
    public SignalServiceInfoFunction() {}

    // 参数未使用
    public SignalServiceInfoFunction(int i) {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getStringSignalObservableSafe((SignalService) param);
    }
}
