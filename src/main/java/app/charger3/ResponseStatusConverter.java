package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

public final class ResponseStatusConverter implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a BaseResponse; throwables from the conversion reach the caller.
        return LiveBinConfigService.buildSelfCheckV2Response((BaseResponse) obj);
    }
}
