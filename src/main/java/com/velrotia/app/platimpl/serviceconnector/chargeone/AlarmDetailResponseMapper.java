/*
 * Casts its input to BaseResponse and returns ChargerDeviceHttpService.buildAlarmDetailResponse
 * for it. Null reaches the builder unchanged, and other types throw ClassCastException before it
 * runs.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 构建告警详情响应。
 */
public final class AlarmDetailResponseMapper implements Function {
    public AlarmDetailResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.buildAlarmDetailResponse((BaseResponse) obj);
    }
}
