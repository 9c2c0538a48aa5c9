/*
 * RxJava Consumer that casts each received item to BaseResponse and hands it to
 * DeviceRouterSettingViewModel.handleNegotiateResponse; a non-BaseResponse item throws
 * ClassCastException.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class BaseResponseConsumer implements Consumer {
    public BaseResponseConsumer() {}

    @Override
    public final void accept(Object response) throws Throwable {
        DeviceRouterSettingViewModel.handleNegotiateResponse((BaseResponse) response);
    }
}
