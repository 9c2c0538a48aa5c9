/*
 * A mapping step that takes the user service and returns its getCurrentUserInfo call as the next
 * source.
 */
package app.userprofile;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserInfoCall implements Function {
    public UserInfoCall() {}

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).getCurrentUserInfo();
    }
}
