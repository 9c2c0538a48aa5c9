/*
 * Makes the same call as ResponseMapper: casts each item to BaseResponse and returns the value of
 * DhcpIpSettingSignal.parseSubmitResult, for use as an RxJava map function.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to BridgedNetworkSettingSignal.parseEnabledResponse.
 */
public final class ResponseUnwrapper implements Function {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) {
        return DhcpIpSettingSignal.parseSubmitResult((BaseResponse) obj);
    }
}
