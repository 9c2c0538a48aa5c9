/*
 * Captures a type id and a device id at construction, and on each apply calls querySignalList with
 * those two values on the SignalService passed in, returning its result.
 */
package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalFunction implements Function {
    public final int typeId;
    public final String deviceId;

    public SignalFunction(int typeId, String deviceId) {
        this.typeId = typeId;
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).querySignalList(this.typeId, this.deviceId);
    }
}
