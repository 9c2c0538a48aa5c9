/*
 * RxJava Function that captures an id and a signal list when built. Given a SignalService, it
 * returns the result of setSignals with 0, that id and that list.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryFunction implements Function {

    public final String id;
    public final List signals;

    public SignalQueryFunction(String id, List signals) {
        this.id = id;
        this.signals = signals;
    }

    @Override
    public final Object apply(Object obj) {
        String id = this.id;
        List signals = this.signals;
        return ((SignalService) obj).setSignals(0, id, signals);
    }
}
