/*
 * Maps a DeviceApi to the result of its getDevicesByTypeId call with the type id "0", so it can
 * serve as an RxJava function.
 */
package app.modbus.viewmodel;

import app.device.DeviceApi;
import io.reactivex.rxjava3.functions.Function;

public final class DefaultValueFunction implements Function {
    public DefaultValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDevicesByTypeId("0");
    }
}
