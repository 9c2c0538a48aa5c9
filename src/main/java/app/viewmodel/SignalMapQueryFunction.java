/*
 * RxJava Function that, applied to a SignalService, fetches settings for the int code and the Map
 * captured at construction and returns that call's result.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;
import java.util.Map;

public final class SignalMapQueryFunction implements Function {
    public final int code;
    /**
     * Only a reference is kept, so the same Map goes to every getSettings call.
     */
    public final Map params;

    public SignalMapQueryFunction(int code, Map params) {
        this.code = code;
        this.params = params;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).getSettings(this.code, this.params);
    }
}
