/*
 * Adapts ChargerDeviceHttpService.parseChargingRealtime to the RxJava Function interface by
 * casting each input to BaseResponse.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 充电设备响应映射器
 */
public final class ChargerDeviceResponseMapper implements Function {
    public ChargerDeviceResponseMapper() {}

    @Override
    public final Object apply(Object e) {
        // Other input types throw ClassCastException here.
        return ChargerDeviceHttpService.parseChargingRealtime((BaseResponse) e);
    }
}
