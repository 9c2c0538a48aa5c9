package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 处理响应结果
 *
 */
public final class BaseResponseUnwrapper4 implements Function {
    @Override
    public final Object apply(final Object baseResponse) throws Throwable {
        // The argument must be a BaseResponse. It is passed to
        // ElvomexMonitorService.markSuccessCode.
        return ElvomexMonitorService.markSuccessCode((BaseResponse) baseResponse);
    }
}
