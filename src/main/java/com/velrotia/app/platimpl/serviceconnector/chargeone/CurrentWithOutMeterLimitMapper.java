package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析无电表电流限制。
 */
public final class CurrentWithOutMeterLimitMapper implements Function {
    public CurrentWithOutMeterLimitMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Non-SetSig input throws ClassCastException before parsing; null reaches
        // buildCurrentWithOutMeterLimit unchanged.
        return ChargeProximalLimitService.buildCurrentWithOutMeterLimit((SetSig) obj);
    }
}
