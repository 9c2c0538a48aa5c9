/*
 * Captures a UserParam at construction and, for each UserApi input, returns getLoginToken with
 * that param and the flag true. The flag is fixed and cannot be varied per call.
 */
package app.mapper;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import io.reactivex.rxjava3.functions.Function;

public final class UserStatusMapper implements Function {
    private final UserParam userParam;
    public UserStatusMapper(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        UserApi api = (UserApi) obj;
        return api.getLoginToken(userParam, true);
    }
}
