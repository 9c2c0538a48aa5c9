/*
 * An RxJava Function step: input that is not a UserApi throws ClassCastException, and exceptions
 * from the static call reach the stream as errors.
 */
package app.login.adapters;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the UserApi to LoginViewModel.queryDefaultUser.
 */
public final class ApiErrorMapper implements Function {
    public ApiErrorMapper() {}
    @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.queryDefaultUser((UserApi) arg);}
}
