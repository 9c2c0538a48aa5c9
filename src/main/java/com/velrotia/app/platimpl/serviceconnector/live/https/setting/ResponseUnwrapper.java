package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Passes a BaseResponse to BridgedNetworkSettingSignal.parseEnabledResponse; the int constructor
 * argument is ignored entirely.
 */
public final class ResponseUnwrapper implements o_2 {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) {
        return DhcpIpSettingSignal.parseSubmitResult((BaseResponse) obj);
    }

    public ResponseUnwrapper(int i) {}
}
