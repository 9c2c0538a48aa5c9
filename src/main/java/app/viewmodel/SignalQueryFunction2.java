/*
 * RxJava Function adapter that casts its input to SignalService and hands it to a static
 * ConnectWlanSettingViewModel method, returning its result.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;
import io.reactivex.rxjava3.functions.Function;

/**
 * Delegates to ConnectWlanSettingViewModel.getWlanSignalList.
 */
public final class SignalQueryFunction2 implements Function {
    public SignalQueryFunction2() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Exceptions from the delegate propagate, because apply declares throws Throwable.
        return ConnectWlanSettingViewModel.getWlanSignalList((SignalService) obj);
    }
}
