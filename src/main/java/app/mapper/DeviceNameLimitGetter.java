/*
 * RxJava mapping step that casts each input to PowerLimitApi and returns getDeviceNameLimit() from
 * it.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceNameLimitGetter implements Function {
    public DeviceNameLimitGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((PowerLimitApi) input).getDeviceNameLimit();
    }
}
