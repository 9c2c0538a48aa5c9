/*
 * RxJava Function that calls obtainLatestLoginTime on the received ChargerApi and emits its return
 * value.
 */
package app.login.adapters;

import app.renbedor.api.ChargerApi;

import io.reactivex.rxjava3.functions.Function;

public final class LatestLoginTimeFunction implements Function {
    public LatestLoginTimeFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ChargerApi) obj).obtainLatestLoginTime();
    }
}
