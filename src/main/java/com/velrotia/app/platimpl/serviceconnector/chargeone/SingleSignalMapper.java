/*
 * Casts its input to BaseResponse and returns ChargerSignalHttpService.extractSingleSignal for it.
 * Null reaches that method unchanged, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 提取单个信号。
 */
public final class SingleSignalMapper implements Function {
    public SingleSignalMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.extractSingleSignal((BaseResponse) obj);
    }
}
