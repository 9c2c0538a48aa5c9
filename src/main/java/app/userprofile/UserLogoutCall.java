/*
 * A mapping step for RxJava flatMap. It holds one user parameter object and, given the user
 * service, returns that service's logout call with it.
 */
package app.userprofile;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserLogoutCall implements Function {

    public final UserParam userParam;

    public UserLogoutCall(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).logout(this.userParam);
    }
}
