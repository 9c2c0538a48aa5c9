package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析固定最大充电功率限制。
 */
public final class FixedMaxChargingPowerLimitMapper implements Function {
    public FixedMaxChargingPowerLimitMapper() {}

    @Override
    public final Object apply(Object value) {
        // Only a SetSig or null passes the cast; any other type throws ClassCastException before
        // buildFixedMaxChargingPowerLimit runs.
        return ChargeProximalLimitService.buildFixedMaxChargingPowerLimit((SetSig) value);
    }
}
