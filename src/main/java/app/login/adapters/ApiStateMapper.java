package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls getLoginSessionId on the given UserApi; the int argument is ignored.
 */
public final class ApiStateMapper implements Function {
    public ApiStateMapper() {}
    public ApiStateMapper(int arg) {} @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).getLoginSessionId();}
}
