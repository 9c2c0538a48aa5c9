package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 类型映射器：将工作场景状态包装为 BaseResponse。
 */
public final class WorkSceneStatusResponseMapper implements o_2 {
    public WorkSceneStatusResponseMapper() {}

    /**
     * A new mapper; it holds no state.
     */
    public static WorkSceneStatusResponseMapper getInstance() {
        return new WorkSceneStatusResponseMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Null passes the cast and reaches the BaseResponse constructor; non-WorkSceneStatusBean
        // input throws ClassCastException first.
        return new BaseResponse<>((WorkSceneStatusBean) obj);
    }

    public WorkSceneStatusResponseMapper(int i) {}
}
