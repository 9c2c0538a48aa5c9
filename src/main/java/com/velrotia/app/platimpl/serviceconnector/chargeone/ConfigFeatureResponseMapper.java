package com.velrotia.app.platimpl.serviceconnector.chargeone;

import kj.o_2;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建配置特性响应。
 */
public final class ConfigFeatureResponseMapper implements o_2 {
    public ConfigFeatureResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Void cannot be instantiated, so buildDefaultConfigResponse receives null; other inputs
        // throw ClassCastException.
        return ChargerDeviceHttpService.buildDefaultConfigResponse((Void) obj);
    }

    public ConfigFeatureResponseMapper(int i) {}
}
