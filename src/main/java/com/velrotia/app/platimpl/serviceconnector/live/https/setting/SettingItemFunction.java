/*
 * Adapts DhcpIpSettingSignal.toIpSettingInfo to java.util.function.Function so streams can map
 * setting items; non-ICommonSettingData input fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Function adapter that maps a setting item through DhcpIpSettingSignal.toGroupedSwitchItem.
 */
public final class SettingItemFunction implements Function {
    public SettingItemFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return DhcpIpSettingSignal.toIpSettingInfo(
                (ICommonSettingData) object);
    }
}
