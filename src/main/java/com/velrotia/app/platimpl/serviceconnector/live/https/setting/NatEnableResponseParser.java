package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Passes the response, cast to String, to NatEnableSettingSignal.buildNatEnableData.
 */
public    final class NatEnableResponseParser implements o_2 {
    public NatEnableResponseParser() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        return NatEnableSettingSignal.buildNatEnableData((String) response);
    }

    public NatEnableResponseParser(int i) {}
}
