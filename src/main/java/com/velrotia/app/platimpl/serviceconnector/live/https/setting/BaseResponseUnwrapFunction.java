package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Casts the item to BaseResponse and returns isPowerBackupEnabled's result.
 */
public final class BaseResponseUnwrapFunction implements ThrowingFunction {
    @Override
    public final Object apply(Object t) throws Throwable {
        return IpdConfigSettingSignal.parsePreciseSupport((BaseResponse) t);
    }
}
