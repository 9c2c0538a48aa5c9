package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import gj.n0_2;
import gj.p0_2;

/**
 * Forwards each p0_2 to LiveHttpConfigSettingSignal.emitFalseWrapper and holds no state.
 */
public    final class SettingEventListener implements n0_2 {
    public SettingEventListener() {}

    @Override
    public final void a(p0_2 representror) {
        LiveHttpConfigSettingSignal.emitFalseWrapper(representror);
    }

    public SettingEventListener(int i) {}
}
