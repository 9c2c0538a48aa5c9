/*
 * Casts its input to Throwable and returns ChargerSignalHttpService.onVisibleError for it.
 * Non-Throwable input throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：出错时由 ChargerSignalHttpService 给出可见性结果。
 */
public final class VisibleErrorMapper implements Function {
    public VisibleErrorMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.onVisibleError((Throwable) obj);
    }
}
