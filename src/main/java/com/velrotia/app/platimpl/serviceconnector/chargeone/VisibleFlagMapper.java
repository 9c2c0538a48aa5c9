/*
 * Casts its input to BaseResponse and returns ChargerSignalHttpService.toVisibleFlag for it. Null
 * reaches that method unchanged, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 转换为可见标志。
 */
public final class VisibleFlagMapper implements Function {
    public VisibleFlagMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.toVisibleFlag((BaseResponse) obj);
    }
}
