/*
 * Captures a UserParam at construction and, for each UserApi input, returns loginByAuth called
 * with it. The reference is held without copying, so changes made to that object later show up in
 * later calls.
 */
package app.mapper;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import io.reactivex.rxjava3.functions.Function;

public final class UserParamQuery implements Function {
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
