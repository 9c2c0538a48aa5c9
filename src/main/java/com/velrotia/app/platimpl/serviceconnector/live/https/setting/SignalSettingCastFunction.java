/*
 * A java.util.function.Function that casts its input to SignalSettingData; any other input type
 * throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

public final class SignalSettingCastFunction implements Function {
    public SignalSettingCastFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return (SignalSettingData) object;
    }
}
