/*
 * RxJava Function that casts its input to BaseResponse and returns
 * LiveHttpConfigSettingSignal.checkSecondAuth applied to it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceResultFunction implements Function {
    @Override
    public final Object apply(Object t) {
        return LiveHttpConfigSettingSignal.checkSecondAuth((BaseResponse) t);
    }
}
