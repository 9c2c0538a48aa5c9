/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns getSignalResList()
 * from it.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignalResListGetter implements Function {
    public SignalResListGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getSignalResList();
    }
}
