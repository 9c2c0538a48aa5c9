/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getPhaseMode() from
 * it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class PhaseModeGetter implements Function {
    public PhaseModeGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getPhaseMode();
    }
}
