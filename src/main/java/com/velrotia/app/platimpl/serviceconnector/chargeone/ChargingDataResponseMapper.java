/*
 * Wraps a ChargingData in a new BaseResponse through the one-argument constructor, so each call
 * builds a fresh response. Null reaches that constructor unchanged, and other types throw
 * ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingData;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：将充电数据包装为 BaseResponse。
 */
public final class ChargingDataResponseMapper implements Function {
    public ChargingDataResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse<>((ChargingData) obj);
    }
}
