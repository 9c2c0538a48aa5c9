/*
 * Adapts ChargeRemoteLimitService.buildChargePowerLimit to the RxJava BiFunction interface, so two
 * results, such as those paired by zip, combine into one.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 远程限制响应组合器
 */
public final class RemoteLimitResponseCombiner implements BiFunction {
    public RemoteLimitResponseCombiner() {}

    /**
     * 执行组合操作，将基础响应和信号参数组合
     *
     * @param equipmentResponse 基础响应对象，包含设备响应数据
     * @param baseResponse2 信号参数对象
     * @return 返回组合结果
     */
    @Override
    public final Object apply(Object equipmentResponse, Object baseResponse2) {
        // Argument order is fixed: the first must be a BaseResponse and the second a SignalParam.
        // Passing them the other way round throws ClassCastException.
        return ChargeRemoteLimitService.buildChargePowerLimit((BaseResponse) equipmentResponse,
                (SignalParam) baseResponse2);
    }
}
