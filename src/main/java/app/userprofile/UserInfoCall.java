package app.userprofile;

import functions.ThrowingFunction;

import app.usermanager.api.UserApi;

/**
 * Fetches the current user info from the UserApi handed in by flatMap.
 */
public final class UserInfoCall implements ThrowingFunction {
    public UserInfoCall() {}

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).getCurrentUserInfo();
    }

    public UserInfoCall(int i) {}
}
