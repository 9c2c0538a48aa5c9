/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getRatedCurrent()
 * from it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class RatedCurrentGetter implements Function {
    public RatedCurrentGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getRatedCurrent();
    }
}
