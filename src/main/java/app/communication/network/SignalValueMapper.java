/*
 * RxJava function that asks a SignalService for its settings with the fixed arguments 2 and null.
 */
package app.communication.network;

import io.reactivex.rxjava3.functions.Function;
import com.velrotia.app.platform.signalmanager.SignalService;

public final class SignalValueMapper implements Function {
    @Override
    public Object apply(Object service) {
        return ((SignalService) service).getSettings(2, null);
    }
}
