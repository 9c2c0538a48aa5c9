/*
 * Passes its input, cast to Void, to ChargerDeviceHttpService.buildStartChargingResponse. In
 * practice only null gets through, and non-Void input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建开始充电响应。
 */
public final class StartChargingResponseMapper implements Function {
    public StartChargingResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildStartChargingResponse((Void) obj);
    }
}
