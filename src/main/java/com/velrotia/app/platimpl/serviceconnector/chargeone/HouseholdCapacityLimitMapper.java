package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析家庭容量限制。
 */
public final class HouseholdCapacityLimitMapper implements Function {
    public HouseholdCapacityLimitMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Only a SetSig or null passes; any other input throws ClassCastException before
        // buildHouseholdCapacityLimit runs.
        return ChargeProximalLimitService.buildHouseholdCapacityLimit((SetSig) obj);
    }
}
