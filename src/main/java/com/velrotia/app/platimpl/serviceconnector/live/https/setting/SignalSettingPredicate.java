/*
 * Predicate that casts its input to SignalSettingData and keeps it only when
 * LiveHttpConfigSettingSignal.hasValidTempValue returns true.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

public final class SignalSettingPredicate implements Predicate {
    @Override
    public final boolean test(Object t) {
        return LiveHttpConfigSettingSignal.hasValidTempValue((SignalSettingData) t);
    }
}
