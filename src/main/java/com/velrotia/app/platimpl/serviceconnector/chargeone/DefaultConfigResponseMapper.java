/*
 * Passes its input, cast to Void, to ChargerDeviceHttpService.buildDefaultConfigResponse. In
 * practice only null gets through, and non-Void input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建默认配置响应。
 */
public final class DefaultConfigResponseMapper implements Function {
    public DefaultConfigResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildDefaultConfigResponse((Void) obj);
    }
}
