package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

/**
 * Casts the argument to SignalService and delegates to LogListViewModel.getSignalObservableSafe.
 */
public final class ApplySignalServiceFunction implements o_2 {
    public ApplySignalServiceFunction() {}

    // 参数未使用
    public ApplySignalServiceFunction(int i) {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getSignalObservableSafe((SignalService) param);
    }
}
