package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 转换响应结果
 *
 */
public final class ResponseToResultMapper implements o_2 {
    @Override
    public final Object apply(final Object ntioBaseResponse) throws Throwable {
        // The argument must be a BaseResponse. The conversion is delegated to
        // ElvomexUserService.toJsonResponse.
        return ElvomexUserService.toJsonResponse((BaseResponse) ntioBaseResponse);
    }
}
