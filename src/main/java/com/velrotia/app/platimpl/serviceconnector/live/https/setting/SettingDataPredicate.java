/*
 * Predicate that casts its input to ICommonSettingData and returns
 * ChargeHostNameSettingSignal.isContactSignalId for it; other input types throw
 * ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class SettingDataPredicate implements Predicate {
    public SettingDataPredicate() {}

    @Override
    public final boolean test(Object object) {
        return ChargeHostNameSettingSignal.isContactSignalId((ICommonSettingData) object);
    }
}
