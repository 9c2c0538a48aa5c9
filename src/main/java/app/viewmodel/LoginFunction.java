/*
 * Captures a password once and, for each UserApi passed to apply, returns that API's
 * loginByPassword result for it; the value is stored as given, including null.
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class LoginFunction implements Function {
    public final String password;

    /**
     * 构造方法
     * @param password password
     */
    public LoginFunction(String password) {
        this.password = password;
    }

    @Override
    public Object apply(Object param) {
        String loginPsw = this.password;
        return ((UserApi) param).loginByPassword(loginPsw);
    }
}
