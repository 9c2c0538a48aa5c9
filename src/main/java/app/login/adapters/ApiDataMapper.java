package app.login.adapters;

import kj.o_2;

/**
 * Calls isLoggedIn on the given UserApi; the int argument is ignored.
 */
public final class ApiDataMapper implements o_2 {
    public ApiDataMapper() {}
    public ApiDataMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isLoggedIn();}
}
