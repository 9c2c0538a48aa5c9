/*
 * Wraps a static method as an RxJava ObservableSource, so that method handles each subscription
 * directly instead of a prebuilt Observable.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Forwards each Observer to LiveHttpConfigSettingSignal.emitFalseWrapper and holds no state.
 */
public    final class SettingEventListener implements ObservableSource {
    public SettingEventListener() {}

    @Override
    public final void subscribe(Observer observer) {
        LiveHttpConfigSettingSignal.emitFalseWrapper(observer);
    }
}
