/*
 * Adapts buildNatEnableData into an RxJava Function; the input must be a String, or the cast
 * throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public    final class NatEnableResponseParser implements Function {
    public NatEnableResponseParser() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        return NatEnableSettingSignal.buildNatEnableData((String) response);
    }
}
