package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Parses a response string through ElvoMexSettingSignal.parseConfigResponse; the int constructor
 * argument is unused.
 */
public final class StringMapper implements o_2 {
    public StringMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvoMexSettingSignal.parseConfigResponse((String) obj);
    }

    public StringMapper(int i) {}
}
