/*
 * An RxJava Function that passes a String to IpdConfigSettingSignal.isSuccessJson; non-String
 * input fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class StringParseFunction implements Function {
    public StringParseFunction() {
    }

    @Override
    public final Object apply(Object object) throws Throwable {
        return IpdConfigSettingSignal.isSuccessJson((String) object);
    }
}
