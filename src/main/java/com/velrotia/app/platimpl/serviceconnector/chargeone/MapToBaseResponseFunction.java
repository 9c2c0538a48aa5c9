/*
 * Wraps a raw Map in a new BaseResponse. getInstance returns a fresh mapper on each call.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：将 Map 包装为 BaseResponse。
 */
public final class MapToBaseResponseFunction implements Function {
    public MapToBaseResponseFunction() {}

    /**
     * A new mapper; it holds no state.
     */
    public static MapToBaseResponseFunction getInstance() {
        return new MapToBaseResponseFunction();
    }

    @Override
    public final Object apply(Object obj) {
        // Other input types fail the cast with ClassCastException. Null reaches the BaseResponse
        // constructor unchanged, and the map is passed on rather than rebuilt here.
        return new BaseResponse<>((Map) obj);
    }
}
