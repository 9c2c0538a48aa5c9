package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls isUserLocked on the given UserApi.
 */
public final class ApiCallMapper implements Function {
    public ApiCallMapper() {}
    @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isUserLocked();}
}
