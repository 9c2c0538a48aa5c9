/*
 * Passes its input, cast to Void, to ChargerDeviceHttpService.buildStopChargingResponse. In
 * practice only null gets through, and non-Void input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建停止充电响应。
 */
public final class StopChargingResponseMapper implements Function {
    public StopChargingResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildStopChargingResponse((Void) obj);
    }
}
