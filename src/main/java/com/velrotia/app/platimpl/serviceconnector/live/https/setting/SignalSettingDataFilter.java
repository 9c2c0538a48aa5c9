/*
 * Adapts the static hasTempValue check into a java.util.function.Predicate that casts each element
 * to SignalSettingData.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

public    final class SignalSettingDataFilter implements Predicate {
    public SignalSettingDataFilter() {}

    @Override
    public final boolean test(Object signal) {
        return LiveHttpCommonOpenSiteSignal.hasTempValue((SignalSettingData) signal);
    }
}
