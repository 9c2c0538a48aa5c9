/*
 * Casts its input to Throwable and returns ChargerDeviceHttpService.fallbackLiveDataSupport for
 * it, so an error value becomes whatever result that method gives.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：出错时由 ChargerDeviceHttpService 给出实时数据支持的回退结果。
 */
public final class LiveDataSupportFallbackMapper implements Function {
    public LiveDataSupportFallbackMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.fallbackLiveDataSupport((Throwable) obj);
    }
}
