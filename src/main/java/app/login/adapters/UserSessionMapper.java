/*
 * Captures one UserParam at construction; for every UserApi it receives, it returns loginWithToken
 * called with that same parameter object, as an RxJava step.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

public final class UserSessionMapper implements Function {
    private final UserParam params;
    public UserSessionMapper(UserParam arg) {this.params = arg;} @Override public final Object apply(Object arg) {UserParam t = this.params; return ((app.usermanager.api.UserApi) arg).loginWithToken(t);}
}
