package app.mapper;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;

/**
 * Holds the UserParam given at construction and passes it to loginByAuth on every call.
 */
public final class UserParamQuery implements kj.o_2 {
    private final UserParam userParam;
    public UserParamQuery(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        UserApi api = (UserApi) obj;
        return api.loginByAuth(userParam);
    }
}
