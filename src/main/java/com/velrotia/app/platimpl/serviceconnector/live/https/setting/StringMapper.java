/*
 * RxJava mapping step that casts each item to String and returns what
 * ElvoMexSettingSignal.parseConfigResponse gives for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Parses a response string through ElvoMexSettingSignal.parseConfigResponse.
 */
public final class StringMapper implements Function {
    public StringMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvoMexSettingSignal.parseConfigResponse((String) obj);
    }
}
