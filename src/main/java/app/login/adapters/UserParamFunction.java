/*
 * RxJava Function that keeps one UserParam and, for each UserApi it receives, returns verifyAuth
 * called with it.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserParamFunction implements Function {

    /**
     * Final, so repeated apply calls reuse this same instance.
     */
    public final UserParam userParam;

    public UserParamFunction(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).verifyAuth(this.userParam);
    }
}
