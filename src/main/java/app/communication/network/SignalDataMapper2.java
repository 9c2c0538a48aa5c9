/*
 * RxJava function that maps a SignalService to the result of its listWifiInfos call; other input
 * types throw ClassCastException.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalDataMapper2 implements Function {
    public SignalDataMapper2() {}

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).listWifiInfos();
    }
}
