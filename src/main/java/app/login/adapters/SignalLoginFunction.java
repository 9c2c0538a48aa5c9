/*
 * RxJava Function that casts the item to SignalService and emits the result of
 * LoginActivity.loadDeviceSafely for it.
 */
package app.login.adapters;

import com.velrotia.app.login.ui.login.LoginActivity;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalLoginFunction implements Function {
    public SignalLoginFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LoginActivity.loadDeviceSafely((SignalService) obj);
    }
}
