/*
 * Works as an RxJava map function that turns each Boolean item into the value of
 * IpdConfigSettingSignal.mapBackupResult; any other item type fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a Boolean to IpdConfigSettingSignal.mapBackupResult.
 */
public final class BooleanResultMapper implements Function {
    public BooleanResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return IpdConfigSettingSignal.mapBackupResult((Boolean) obj);
    }
}
