/*
 * Consumer that casts each input to SupportFeature and passes it to
 * LiveHttpConfigSettingSignal.enableIntelligentFeature.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

public final class SupportFeatureConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
        LiveHttpConfigSettingSignal.enableIntelligentFeature((SupportFeature) t);
    }
}
