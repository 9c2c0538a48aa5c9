package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析充电功率限制。
 */
public final class ChargePowerLimitMapper implements Function {
    public ChargePowerLimitMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Null reaches buildChargePowerLimit unchanged; non-SetSig types throw ClassCastException
        // before parsing.
        return ChargeProximalLimitService.buildChargePowerLimit((SetSig) obj);
    }
}
