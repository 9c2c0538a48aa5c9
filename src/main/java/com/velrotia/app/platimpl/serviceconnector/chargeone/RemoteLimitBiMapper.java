/*
 * Combines two values through ChargeRemoteLimitService.buildScheduleMaxPowerLimit. The first
 * argument must be a BaseResponse and the second a SignalParam.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 双参合并映射器：由 ChargeRemoteLimitService 构建计划最大功率限制。
 */
public final class RemoteLimitBiMapper implements BiFunction {
    public RemoteLimitBiMapper() {}

    @Override
    public final Object apply(Object powerLimit, Object requestScheduleMaxPower) {
        // Argument order matters: swapping the two inputs makes the casts throw
        // ClassCastException.
        return ChargeRemoteLimitService.buildScheduleMaxPowerLimit((BaseResponse) powerLimit, (SignalParam) requestScheduleMaxPower);
    }
}
