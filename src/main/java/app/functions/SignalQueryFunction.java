package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * The query arguments are captured at construction. Each apply repeats querySignal with the
 * same three values on the given SignalService.
 */
public final class SignalQueryFunction implements Function {
    public final int typeId;
    public final String deviceId;
    public final int signalId;

    public SignalQueryFunction(int typeId, String deviceId, int signalId) {
        this.typeId = typeId;
        this.deviceId = deviceId;
        this.signalId = signalId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).querySignal(this.typeId, this.deviceId, this.signalId);
    }
}
