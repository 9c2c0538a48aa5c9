/*
 * RxJava mapping step that takes a SignalService and returns UpgradeViewModel.requestDeviceSignal
 * for it, passing on anything that call throws.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalListFunction implements Function {
    public SignalListFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UpgradeViewModel.requestDeviceSignal((SignalService) obj);
    }
}
