package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a string to LiveHttpConfigSettingSignal.parseControlAuth; the int constructor argument is
 * unused.
 */
public final class StringResultMapper implements Function {
    public StringResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
    }

    public StringResultMapper(int i) {}
}
