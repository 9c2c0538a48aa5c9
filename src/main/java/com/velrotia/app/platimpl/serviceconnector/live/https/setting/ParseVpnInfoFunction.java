package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import functions.ThrowingFunction;

public final class ParseVpnInfoFunction implements ThrowingFunction {
    @Override
    public final Object apply(Object t) throws Throwable {
        return CommonDeviceSettingSignal.isAuthRequired((String) t);
    }
}
