/*
 * Passes its input, cast to Void, to ChargerDeviceHttpService.buildPrepareStartResponse. In
 * practice only null gets through, and non-Void input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建准备启动响应。
 */
public final class PrepareStartResponseMapper implements Function {
    public PrepareStartResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildPrepareStartResponse((Void) obj);
    }
}
