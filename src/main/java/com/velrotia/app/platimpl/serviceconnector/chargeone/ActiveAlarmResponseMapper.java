/*
 * Casts each input to BaseResponse and returns ChargerDeviceHttpService.buildActiveAlarmResponse
 * for it. Null reaches that method unchanged, and any other type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建活动告警响应。
 */
public final class ActiveAlarmResponseMapper implements Function {
    public ActiveAlarmResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildActiveAlarmResponse((BaseResponse) obj);
    }
}
