package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

public final class DeviceResultFunction implements ThrowingFunction {
    @Override
    public final Object apply(Object t) {
        return LiveHttpConfigSettingSignal.checkSecondAuth((BaseResponse) t);
    }
}
