package app.login.callback;

import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;

import app.usermanager.api.UserApi;

import kj.ThrowingFunction;

/**
 * Maps a UserApi to the Boolean from LoginLifeCycleObserver.logoutRequest, passed through
 * unchanged.
 */
public final class LoginDataMapper implements ThrowingFunction<UserApi, Boolean> {
    public LoginDataMapper() {}

    @Override
    public final Boolean apply(UserApi userApi) {

        return LoginLifeCycleObserver.logoutRequest(userApi);
    }

    public LoginDataMapper(int ignored) {}
}
