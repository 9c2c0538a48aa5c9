/*
 * Adapts a UserApi into an RxJava Function that asks the user service whether the NETWORK_SETTING
 * operation is permitted and emits the boolean result wrapped in a BaseResponse.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.OperationType;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class NetworkSettingRightFunction implements Function<UserApi, Observable<BaseResponse<Boolean>>> {
    @Override
    public Observable<BaseResponse<Boolean>> apply(UserApi userApi) {
        return userApi.checkOperationPermission(OperationType.NETWORK_SETTING);
    }
}
