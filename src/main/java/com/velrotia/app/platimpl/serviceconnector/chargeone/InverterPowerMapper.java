/*
 * Casts its input to a raw Map and returns ChargerSignalHttpService.toInverterPower for it.
 * Non-Map input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 转换为逆变器功率。
 */
public final class InverterPowerMapper implements Function {
    public InverterPowerMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.toInverterPower((Map) obj);
    }
}
