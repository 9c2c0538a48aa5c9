/*
 * RxJava mapping step that casts each input to PowerLimitApi and returns its
 * getCurrentWithOutMeterLimit() result.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;

import io.reactivex.rxjava3.functions.Function;

public final class CurrentWithoutMeterLimitGetter implements Function {
    public CurrentWithoutMeterLimitGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((PowerLimitApi) input).getCurrentWithOutMeterLimit();
    }
}
