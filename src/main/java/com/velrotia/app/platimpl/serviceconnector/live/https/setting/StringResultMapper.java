package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Passes a string to LiveHttpConfigSettingSignal.parseControlAuth; the int constructor argument is
 * unused.
 */
public final class StringResultMapper implements o_2 {
    public StringResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
    }

    public StringResultMapper(int i) {}
}
