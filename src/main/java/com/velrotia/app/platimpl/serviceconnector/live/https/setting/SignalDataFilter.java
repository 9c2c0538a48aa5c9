/*
 * Adapts the static isRestartSignal check into a java.util.function.Predicate; each element is
 * cast to LiveSignalInfo and throws ClassCastException otherwise.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

/**
 * Keeps LiveSignalInfo items that isRestartSignalWrap accepts.
 */
public    final class SignalDataFilter implements Predicate {
    public SignalDataFilter() {}

    @Override
    public final boolean test(Object signalInfo) {
        return LiveHttpConfigSettingSignal.isRestartSignal((LiveSignalInfo) signalInfo);
    }
}
