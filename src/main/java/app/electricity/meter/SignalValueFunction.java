/*
 * RxJava Function that maps a DeviceApi to its getDeviceMap result for one fixed key string.
 */
package app.electricity.meter;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignalValueFunction implements Function {
    public SignalValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDeviceMap("0xffff");
    }
}
