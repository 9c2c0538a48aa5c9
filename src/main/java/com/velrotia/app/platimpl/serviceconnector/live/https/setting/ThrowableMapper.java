/*
 * RxJava mapping step that casts the error to Throwable and returns the value of
 * DhcpIpSettingSignal.buildErrorResponse, the same call ErrorResponseMapper makes.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a Throwable into DhcpIpSettingSignal's error response.
 */
public final class ThrowableMapper implements Function {
    public ThrowableMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return DhcpIpSettingSignal.buildErrorResponse((Throwable) obj);
    }
}
