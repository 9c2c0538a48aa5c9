/*
 * RxJava function that, given a UserApi, calls logout with the UserParam captured at construction
 * and returns what logout returns.
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

public final class LogoutAction implements Function {
    public final UserParam newParam;

    public LogoutAction(UserParam userParam) {
        this.newParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).logout(newParam);
    }
}
