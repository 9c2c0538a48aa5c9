package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析设备名称限制。
 */
public final class DeviceNameLimitMapper implements Function {
    public DeviceNameLimitMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Null reaches buildDeviceNameLimit unchanged; a non-SetSig input throws
        // ClassCastException before parsing.
        return ChargeProximalLimitService.buildDeviceNameLimit((SetSig) obj);
    }
}
