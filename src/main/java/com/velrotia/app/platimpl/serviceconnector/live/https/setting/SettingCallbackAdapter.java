/*
 * ObservableSource that hands each subscribing Observer to
 * SettingSignalHelper.subscribeSettingData, which decides what that observer receives.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class SettingCallbackAdapter implements ObservableSource {
    @Override
    public final void subscribe(Observer t) {
        SettingSignalHelper.subscribeSettingData(t);
    }
}
