package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import kj.o_2;

/**
 * 类型映射器：由 ChargerSignalHttpService 解析信号参数的整数值。
 */
public final class IntValueMapper implements o_2 {
    public IntValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Null passes the cast to parseIntValue; non-SignalParam input throws ClassCastException
        // before parsing starts.
        return ChargerSignalHttpService.parseIntValue((SignalParam) obj);
    }

    public IntValueMapper(int i) {}
}
