/*
 * An RxJava stream step from a UserApi to its session id result; any other input throws
 * ClassCastException.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls getLoginSessionId on the given UserApi.
 */
public final class ApiStateMapper implements Function {
    public ApiStateMapper() {}
    @Override public final Object apply(Object arg) {return ((app.usermanager.api.UserApi) arg).getLoginSessionId();}
}
