package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls isUserLocked on the given UserApi; the int argument is ignored.
 */
public final class ApiCallMapper implements Function {
    public ApiCallMapper() {}
    public ApiCallMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isUserLocked();}
}
