/*
 * RxJava Function that casts its input to BaseResponse, hands it to
 * IpdConfigSettingSignal.parsePreciseSupport and returns that call's result unchanged.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseUnwrapFunction implements Function {
    @Override
    public final Object apply(Object t) throws Throwable {
        return IpdConfigSettingSignal.parsePreciseSupport((BaseResponse) t);
    }
}
