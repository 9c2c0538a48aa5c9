package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanResponse;

import kj.o_2;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建充电模式响应。
 */
public final class ChargeModeResponseMapper implements o_2 {
    public ChargeModeResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Null passes to buildChargeModeResponse; any type other than ChargingPlanResponse throws
        // ClassCastException first.
        return ChargerDeviceHttpService.buildChargeModeResponse((ChargingPlanResponse) obj);
    }

    public ChargeModeResponseMapper(int i) {}
}
