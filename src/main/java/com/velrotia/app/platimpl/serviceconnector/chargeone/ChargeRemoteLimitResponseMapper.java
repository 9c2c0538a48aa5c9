/*
 * Adapts ChargeRemoteLimitService.extractMinStartPowerSignal to the RxJava Function interface so
 * it can be handed to operators. The class keeps no state.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 远程限制响应映射器
 */
public final class ChargeRemoteLimitResponseMapper implements Function {
    public ChargeRemoteLimitResponseMapper() {}

    /**
     * 将输入对象交给ChargeRemoteLimitService映射
     *
     * @param e 输入的BaseResponse对象
     * @return 映射结果
     */
    @Override
    public final Object apply(Object e) {
        // Any input that is not a BaseResponse fails this cast with ClassCastException.
        return ChargeRemoteLimitService.extractMinStartPowerSignal((BaseResponse) e);
    }
}
