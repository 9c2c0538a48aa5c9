/*
 * Adapts the static getSigIdString helper into a java.util.function.Function for stream mapping,
 * casting each element to IpdSettingData.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Function;

public    final class IpdSettingDataMapper implements Function {
    public IpdSettingDataMapper() {}

    @Override
    public final Object apply(Object settingData) {
        return IpdConfigSettingSignal.getSigIdString((IpdSettingData) settingData);
    }
}
