/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getStartPower() from
 * it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class StartPowerGetter implements Function {
    public StartPowerGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getStartPower();
    }
}
