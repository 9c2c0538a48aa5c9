/*
 * RxJava Function that casts its input to String and returns
 * CommonDeviceSettingSignal.isAuthRequired for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class ParseVpnInfoFunction implements Function {
    @Override
    public final Object apply(Object t) throws Throwable {
        return CommonDeviceSettingSignal.isAuthRequired((String) t);
    }
}
