package app.login.adapters;

import kj.o_2;

/**
 * Calls isUserLocked on the given UserApi; the int argument is ignored.
 */
public final class ApiCallMapper implements o_2 {
    public ApiCallMapper() {}
    public ApiCallMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).isUserLocked();}
}
