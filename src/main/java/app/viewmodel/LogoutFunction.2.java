package app.viewmodel;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.usermanager.api.UserApi;

import functions.ThrowingFunction;

/**
 * Logs out the user captured at construction through the UserApi passed to apply.
 */
public final class LogoutFunction implements ThrowingFunction {
    public final UserParam user;

    public LogoutFunction(UserParam user) {
        this.user = user;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).logout(user);
    }
}
