package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 处理响应结果
 *
 */
public final class BaseResponseUnwrapper4 implements o_2 {
    @Override
    public final Object apply(final Object baseResponse) throws Throwable {
        // The argument must be a BaseResponse. It is passed to
        // ElvomexMonitorService.markSuccessCode.
        return ElvomexMonitorService.markSuccessCode((BaseResponse) baseResponse);
    }
}
