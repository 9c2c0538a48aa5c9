/*
 * An RxJava BiFunction that casts both arguments to String and returns
 * ChargeHostNameSettingSignal.parseContactInfo applied to the pair.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.BiFunction;

public final class StringPairCombiner implements BiFunction {
    public StringPairCombiner() {
    }

    @Override
    public Object apply(Object phoneResponse, Object email) throws Throwable {
        return ChargeHostNameSettingSignal.parseContactInfo((String) phoneResponse, (String) email);
    }
}
