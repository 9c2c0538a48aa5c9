/*
 * Function that casts its input to SignalSettingData and returns
 * LiveHttpConfigSettingSignal.asSetting applied to it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

public final class SignalSettingFunction implements Function {
    @Override
    public final Object apply(Object t) {
        return LiveHttpConfigSettingSignal.asSetting((SignalSettingData) t);
    }
}
