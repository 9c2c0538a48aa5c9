/*
 * An RxJava Function that issues settings request 42 to each SignalService it receives, passing
 * the parameter map given at construction.
 */
package app.configuration.opensite;

import android.util.ArrayMap;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryFunction implements Function {
    /**
     * Stored by reference, so later changes to the map show up in later requests.
     */
    public final ArrayMap<String, String> params;

    public SignalQueryFunction(ArrayMap<String, String> params) {
        this.params = params;
    }

    @Override
    public final Object apply(Object signalService) {
        return ((SignalService) signalService).getSettings(42, params);
    }
}
