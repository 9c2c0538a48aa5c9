/*
 * RxJava Function that captures one UserParam when built and, given a UserApi, returns that API's
 * login result for the captured parameter.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserParamMapper2 implements Function {
    public final UserParam userParam;

    public UserParamMapper2(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).login(this.userParam);
    }
}
