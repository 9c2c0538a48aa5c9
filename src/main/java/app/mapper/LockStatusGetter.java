/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getLockStatus() from
 * it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class LockStatusGetter implements Function {
    public LockStatusGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getLockStatus();
    }
}
