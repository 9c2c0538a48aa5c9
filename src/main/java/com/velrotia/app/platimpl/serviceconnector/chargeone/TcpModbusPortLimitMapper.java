/*
 * Casts its input to SetSig and returns ChargeProximalLimitService.buildTcpModbusPortLimit for it.
 * Null reaches that method unchanged, and any other type throws ClassCastException first.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargeProximalLimitService 解析 TCP Modbus 端口限制。
 */
public final class TcpModbusPortLimitMapper implements Function {
    public TcpModbusPortLimitMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargeProximalLimitService.buildTcpModbusPortLimit((SetSig) obj);
    }
}
