/*
 * BinaryOperator that casts both operands to SignalSettingData and returns
 * LiveHttpConfigSettingSignal.pickFirst for the pair, fit for a reduce or map-merge step.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.BinaryOperator;

public final class SignalSettingMerger implements BinaryOperator {
    @Override
    public final Object apply(Object t, Object u) {
        return LiveHttpConfigSettingSignal.pickFirst((SignalSettingData) t, (SignalSettingData) u);
    }
}
