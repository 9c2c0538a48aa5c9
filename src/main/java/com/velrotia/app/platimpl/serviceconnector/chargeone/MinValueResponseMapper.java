/*
 * Casts its input to SignalParam and returns ChargerSignalHttpService.toMinValueResponse for it.
 * Null reaches that method unchanged, while other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 转换为最小值响应。
 */
public final class MinValueResponseMapper implements Function {
    public MinValueResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.toMinValueResponse((SignalParam) obj);
    }
}
