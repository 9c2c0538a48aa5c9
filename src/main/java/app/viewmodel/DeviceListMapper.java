/*
 * RxJava function that casts its input to DeviceApi and returns MapListHelper.requestDevices for
 * that service.
 */
package app.viewmodel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceListMapper implements Function {
    public DeviceListMapper() {}

    @Override
    public final Object apply(Object obj) {
        return MapListHelper.requestDevices((DeviceApi) obj);
    }
}
