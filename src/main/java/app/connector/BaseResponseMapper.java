package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 基础响应映射中间件
 */
public final class BaseResponseMapper implements Function {
    public BaseResponseMapper() {}

    /**
     * Input that is not a BaseResponse throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiBatterySignalService.getSuccessList((BaseResponse) obj);
    }
}
