/*
 * RxJava Function that casts each input to DeviceApi and returns its refreshSlotDevice result.
 */
package app.configuration.opensite;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class HostInfoFunction implements Function {
    public HostInfoFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).refreshSlotDevice();
    }
}
