/*
 * Adapts the static toSignalSettingData conversion into a java.util.function.Function that casts
 * each element to ICommonSettingData.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public    final class SettingDataMapper implements Function {
    public SettingDataMapper() {}

    @Override
    public final Object apply(Object option) {
        return LiveHttpCommonOpenSiteSignal.toSignalSettingData((ICommonSettingData) option);
    }
}
