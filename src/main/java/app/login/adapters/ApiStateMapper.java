package app.login.adapters;

import kj.o_2;

/**
 * Calls getLoginSessionId on the given UserApi; the int argument is ignored.
 */
public final class ApiStateMapper implements o_2 {
    public ApiStateMapper() {}
    public ApiStateMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).getLoginSessionId();}
}
