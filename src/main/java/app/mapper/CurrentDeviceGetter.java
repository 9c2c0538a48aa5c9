/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getCurrentDevice()
 * from it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class CurrentDeviceGetter implements Function {
    public CurrentDeviceGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getCurrentDevice();
    }
}
