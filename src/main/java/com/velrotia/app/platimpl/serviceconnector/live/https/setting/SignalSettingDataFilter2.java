/*
 * A raw Predicate that keeps only SignalSettingData objects; input is first cast to
 * ICommonSettingData, so other types throw ClassCastException, and null yields false.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

public final class SignalSettingDataFilter2
        implements Predicate {
    public SignalSettingDataFilter2() {}

    @Override
    public final boolean test(Object virtualData) {
        return (ICommonSettingData) virtualData instanceof SignalSettingData;
    }
}
