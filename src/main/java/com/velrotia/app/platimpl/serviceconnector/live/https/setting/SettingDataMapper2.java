/*
 * Wraps LiveHttpConfigSettingSignal.castSetting as a raw Function: each input is cast to
 * ICommonSettingData, and the cast result is returned.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class SettingDataMapper2 implements Function {
    public SettingDataMapper2() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigSettingSignal.castSetting((ICommonSettingData) obj);
    }
}
