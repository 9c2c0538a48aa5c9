/*
 * Casts its input to SignalParam and returns ChargerSignalHttpService.parseStringValue for it.
 * Null reaches the parser unchanged, while other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 解析信号参数的字符串值。
 */
public final class StringValueMapper implements Function {
    public StringValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.parseStringValue((SignalParam) obj);
    }
}
