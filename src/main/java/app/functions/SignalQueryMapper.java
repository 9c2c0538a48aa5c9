/*
 * RxJava Function that treats its input as a SignalService and calls updateSignals with 0, the
 * stored device id and the stored list, returning that call's result.
 */
package app.functions;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryMapper implements Function {

    public final String deviceId;

    public final List deviceTypeIds;

    public SignalQueryMapper(String str, List list) {
        this.deviceId = str;
        this.deviceTypeIds = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).updateSignals(0, this.deviceId, this.deviceTypeIds);
    }
}
