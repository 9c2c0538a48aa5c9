/*
 * RxJava mapping step that hands a Throwable to DhcpIpSettingSignal.buildErrorResponse and returns
 * its result; any other input type fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a Throwable into BridgedNetworkSettingSignal's failed response.
 */
public final class ErrorResponseMapper implements Function {
    public ErrorResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return DhcpIpSettingSignal.buildErrorResponse((Throwable) obj);
    }
}
