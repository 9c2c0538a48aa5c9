package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 转换响应数据
 *
 */
public final class ResponseToDataMapper implements o_2 {
    @Override
    public final Object apply(final Object ntioBaseResponse) {
        // The argument must be a BaseResponse. The conversion is delegated to
        // ElvomexUserService.toUserIdResponseSafe.
        return ElvomexUserService.toUserIdResponseSafe((BaseResponse) ntioBaseResponse);
    }
}
