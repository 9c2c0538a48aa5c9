package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建配置特性响应。
 */
public final class ConfigFeatureResponseMapper implements Function {
    public ConfigFeatureResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Void cannot be instantiated, so buildDefaultConfigResponse receives null; other inputs
        // throw ClassCastException.
        return ChargerDeviceHttpService.buildDefaultConfigResponse((Void) obj);
    }
}
