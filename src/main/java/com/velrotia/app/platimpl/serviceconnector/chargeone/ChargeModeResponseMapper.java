/*
 * Casts the input to ChargingPlanResponse and returns
 * ChargerDeviceHttpService.buildChargeModeResponse for it, so the type is checked before the
 * builder runs. Null passes through to the builder unchanged.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建充电模式响应。
 */
public final class ChargeModeResponseMapper implements Function {
    public ChargeModeResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildChargeModeResponse((ChargingPlanResponse) obj);
    }
}
