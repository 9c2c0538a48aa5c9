package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

public final class ResponseFieldMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a BaseResponse; throwables from the handler propagate.
        return ChargerDeviceBinServiceV2.buildPermissionResponse((BaseResponse) obj);
    }
}
