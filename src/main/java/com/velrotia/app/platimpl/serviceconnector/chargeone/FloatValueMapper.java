/*
 * Casts its input to SignalParam and returns ChargerSignalHttpService.parseFloatValue for it. Null
 * reaches the parser unchanged, while other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 解析信号参数的浮点值。
 */
public final class FloatValueMapper implements Function {
    public FloatValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.parseFloatValue((SignalParam) obj);
    }
}
