package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：将 Void 包装为 BaseResponse。
 */
public final class VoidBaseResponseMapper implements Function {
    public VoidBaseResponseMapper() {}

    /**
     * A new mapper; it holds no state.
     */
    public static VoidBaseResponseMapper getInstance() {
        return new VoidBaseResponseMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Only null passes a Void cast, so the response is always built from null.
        return new BaseResponse<>((Void) obj);
    }
}
