/*
 * RxJava Function that captures one UserParam at construction and, when applied to a UserApi,
 * returns loginByAuth with that param, so a login call can be chained after a step that yields the
 * API.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

// Synthetic method reference: param UserApi::loginByAuth(UserParam)
public final class UserParamApplier implements Function {

    /**
     * The UserParam user param
     */
    public final UserParam userParam;

    public UserParamApplier(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object userApi) {
        // The field is final, so every apply call passes the same param.
        UserParam localUserParam0 = this.userParam;
        return ((UserApi) userApi).loginByAuth(localUserParam0);
    }
}
