/*
 * RxJava Function that maps a UserApi to the value returned by its isEnabled method.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class ServiceTokenFunction implements Function {
    public ServiceTokenFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).isEnabled();
    }
}
