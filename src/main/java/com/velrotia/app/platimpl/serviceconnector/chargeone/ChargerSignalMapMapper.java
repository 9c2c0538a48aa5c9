/*
 * Adapts ChargerSignalHttpService.extractChargeStatus to the RxJava Function interface.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * 充电器映射器类，用于处理Map对象
 */
public final class ChargerSignalMapMapper implements Function {
    public ChargerSignalMapMapper() {}

    @Override
    public final Object apply(Object e) {
        // The raw Map cast accepts any map implementation and checks no key or value types.
        return ChargerSignalHttpService.extractChargeStatus((Map) e);
    }
}
