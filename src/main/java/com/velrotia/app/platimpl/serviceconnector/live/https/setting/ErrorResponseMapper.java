package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Turns a Throwable into BridgedNetworkSettingSignal's failed response; the int argument is
 * ignored.
 */
public final class ErrorResponseMapper implements o_2 {
    public ErrorResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return DhcpIpSettingSignal.buildErrorResponse((Throwable) obj);
    }

    public ErrorResponseMapper(int i) {}
}
