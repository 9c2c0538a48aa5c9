/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getCurrentPower()
 * from it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class CurrentPowerGetter implements Function {
    public CurrentPowerGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getCurrentPower();
    }
}
