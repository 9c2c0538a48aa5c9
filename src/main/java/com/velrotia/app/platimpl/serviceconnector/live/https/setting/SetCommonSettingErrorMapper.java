/*
 * RxJava function that casts its input to Throwable and returns
 * LiveHttpConfigSettingSignal.onAuthCheckError for it; other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class SetCommonSettingErrorMapper implements Function {
    public SetCommonSettingErrorMapper() {}

    @Override
    public final Object apply(Object object) {
        return LiveHttpConfigSettingSignal.onAuthCheckError((Throwable) object);
    }
}
