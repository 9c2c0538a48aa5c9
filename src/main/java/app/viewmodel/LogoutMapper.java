/*
 * RxJava function that keeps the UserParam given at construction and, for each UserApi it
 * receives, returns that service's logout call made with this same parameter.
 */
package app.viewmodel;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class LogoutMapper implements Function {
    public final UserParam userParam;

    public LogoutMapper(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).logout(userParam);
    }
}
