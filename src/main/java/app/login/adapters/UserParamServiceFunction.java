/*
 * RxJava Function that holds one UserParam; each received UserApi is asked to loginByAuth with it,
 * and that result is emitted.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserParamServiceFunction implements Function {

    /**
     * Set once in the constructor and reused for every apply call.
     */
    public final UserParam userParam;

    public UserParamServiceFunction(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).loginByAuth(this.userParam);
    }
}
