package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls isLoggedIn on the given UserApi.
 */
public final class ApiDataMapper implements Function {
    public ApiDataMapper() {}
    @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isLoggedIn();}
}
