package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import reactive.ApiEmitter;
import reactive.ApiSingle;

/**
 * Hands each subscription's emitter to subscribeSettingData.
 */
public final class SettingCallbackAdapter implements ApiSingle {
    @Override
    public final void subscribe(ApiEmitter t) {
        SettingSignalHelper.subscribeSettingData(t);
    }
}
