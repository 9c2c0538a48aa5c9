/*
 * Casts its input to a raw Map and returns ChargerDeviceHttpService.buildConfigFeatureFromMap for
 * it. Non-Map input throws ClassCastException before the builder runs.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 从 Map 构建配置特性。
 */
public final class MapConfigFeatureMapper implements Function {
    public MapConfigFeatureMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildConfigFeatureFromMap((Map) obj);
    }
}
