/*
 * An RxJava Function that casts its input to DeviceApi and returns
 * OpenSiteChargingHostViewModel.requestSampleEsnValue for it.
 */
package app.configuration.opensite;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignalGroupFunction implements Function {
    @Override
    public final Object apply(Object deviceApi) {
        return OpenSiteChargingHostViewModel.requestSampleEsnValue((DeviceApi) deviceApi);
    }
}
