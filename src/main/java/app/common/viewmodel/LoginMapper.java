/*
 * Adapts a user service object to its login call: apply casts the incoming value to UserApi and
 * returns the loginByAuth stream for the stored UserParam.
 */
package app.common.viewmodel;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class LoginMapper implements Function {
    public final UserParam userParam;

    public LoginMapper(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object userService) {
        UserParam userParam = this.userParam;
        return ((UserApi) userService).loginByAuth(userParam);
    }
}
