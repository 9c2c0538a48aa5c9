/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getPileName() from
 * it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class PileNameGetter implements Function {
    public PileNameGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getPileName();
    }
}
