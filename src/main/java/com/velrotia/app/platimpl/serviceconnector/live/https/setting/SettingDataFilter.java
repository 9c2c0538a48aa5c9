/*
 * Adapts the static filterSettingData check into a java.util.function.Predicate that casts each
 * element to ICommonSettingData.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public    final class SettingDataFilter implements Predicate {
    public SettingDataFilter() {}

    @Override
    public final boolean test(Object data) {
        return SettingSignalHelper.filterSettingData((ICommonSettingData) data);
    }
}
