package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 转换响应数据
 *
 */
public final class ResponseToDataMapper implements Function {
    @Override
    public final Object apply(final Object ntioBaseResponse) throws Throwable {
        // The argument must be a BaseResponse. The conversion is delegated to
        // ElvomexUserService.toUserIdResponse.
        return ElvomexUserService.toUserIdResponse((BaseResponse) ntioBaseResponse);
    }
}
