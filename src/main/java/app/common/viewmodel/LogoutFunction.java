/*
 * Holds a UserParam so that, once a UserApi instance reaches apply, the logout request can be
 * built; apply returns whatever UserApi.logout returns.
 */
package app.common.viewmodel;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class LogoutFunction implements Function {
    public final UserParam userParam;

    public LogoutFunction(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object userApi) {
        UserParam userParam = this.userParam;
        return ((UserApi) userApi).logout(userParam);
    }
}
