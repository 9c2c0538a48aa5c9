/*
 * RxJava mapping step that casts each item to String and returns the value of
 * LiveHttpConfigSettingSignal.parseControlAuthResult for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a string to LiveHttpConfigSettingSignal.parseControlAuth.
 */
public final class StringResultMapper implements Function {
    public StringResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
    }
}
