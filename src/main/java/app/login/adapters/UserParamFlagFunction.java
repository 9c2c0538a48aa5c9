/*
 * RxJava Function that binds a UserParam and a flag; applied to a UserApi, it returns
 * getLoginToken called with both.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class UserParamFlagFunction implements Function {

    /**
     * Both fields are set once in the constructor and passed to getLoginToken in declaration
     * order.
     */
    public final UserParam userParam;

    public final boolean flag;

    public UserParamFlagFunction(UserParam userParam, boolean flag) {
        this.userParam = userParam;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).getLoginToken(this.userParam, this.flag);
    }
}
