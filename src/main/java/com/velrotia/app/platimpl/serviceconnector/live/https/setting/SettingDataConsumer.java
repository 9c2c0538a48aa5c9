/*
 * Lets stream forEach or peek calls run a static helper on each element; an element that is not an
 * ICommonSettingData throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * Passes each ICommonSettingData to SettingSignalHelper.consumeSettingData.
 */
public    final class SettingDataConsumer implements Consumer {
    public SettingDataConsumer() {}

    @Override
    public final void accept(Object setting) {
        SettingSignalHelper.consumeSettingData((ICommonSettingData) setting);
    }
}
