/*
 * Rx function that treats its input as a SignalService and asks it for the setting list of the
 * captured signal type, signal ids and extras.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

public final class SignalQueryFunction3 implements Function {
    public final int sigType;
    public final List signalIds;
    public final Map extras;

    public SignalQueryFunction3(int sigType, List signalIds, Map extras) {
        this.sigType = sigType;
        this.signalIds = signalIds;
        this.extras = extras;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for any input that is not a SignalService.
        return ((SignalService) obj).getSettingList(this.sigType, this.signalIds, this.extras);
    }
}
