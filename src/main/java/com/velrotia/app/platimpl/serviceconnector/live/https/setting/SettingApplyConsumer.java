/*
 * Java Consumer that forwards each received ICommonSettingData to
 * OpenSitePmSettingSignal.applySetting, so it fits anywhere a setting-data Consumer is expected.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

public final class SettingApplyConsumer implements Consumer<ICommonSettingData> {
    @Override
    public void accept(ICommonSettingData settingData) {
        OpenSitePmSettingSignal.applySetting(settingData);
    }
}
