/*
 * Wraps a WorkSceneStatusBean in a new BaseResponse. getInstance builds a new mapper on every call
 * rather than reusing one.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：将工作场景状态包装为 BaseResponse。
 */
public final class WorkSceneStatusResponseMapper implements Function {
    public WorkSceneStatusResponseMapper() {}

    /**
     * A new mapper; it holds no state.
     */
    public static WorkSceneStatusResponseMapper getInstance() {
        return new WorkSceneStatusResponseMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Other input types fail the cast with ClassCastException. Null reaches the BaseResponse
        // constructor unchanged.
        return new BaseResponse<>((WorkSceneStatusBean) obj);
    }
}
