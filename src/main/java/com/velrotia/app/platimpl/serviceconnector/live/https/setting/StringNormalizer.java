/*
 * RxJava function that casts its input to String and returns MobileDataSettingHandler.presenceFlag
 * of it; non-String input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class StringNormalizer implements Function {
    public StringNormalizer() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return MobileDataSettingHandler.presenceFlag((String) object);
    }
}
