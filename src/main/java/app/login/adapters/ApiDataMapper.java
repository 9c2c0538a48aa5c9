package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls isLoggedIn on the given UserApi; the int argument is ignored.
 */
public final class ApiDataMapper implements Function {
    public ApiDataMapper() {}
    public ApiDataMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isLoggedIn();}
}
