/*
 * RxJava mapping step that casts each item to BaseResponse and returns what
 * DhcpIpSettingSignal.parseSubmitResult gives for it; anything that call throws reaches the
 * stream.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to DhcpIpSettingSignal.parseSubmitResponse.
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return DhcpIpSettingSignal.parseSubmitResult((BaseResponse) obj);
    }
}
