package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import kj.o_2;

/**
 * 类型映射器：由 ChargerSignalHttpService 解析信号参数的浮点值。
 */
public final class FloatValueMapper implements o_2 {
    public FloatValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Non-SignalParam input throws ClassCastException before parseFloatValue runs; null passes
        // through unchanged.
        return ChargerSignalHttpService.parseFloatValue((SignalParam) obj);
    }

    public FloatValueMapper(int i) {}
}
