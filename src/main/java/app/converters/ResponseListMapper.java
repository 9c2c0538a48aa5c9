/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiveHttpPlatformService.parseBspVersionResponse's result, letting any Throwable propagate.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 响应映射器，用于解析BSP版本的基础响应对象
 */
final class ResponseListMapper implements Function {
    @Override
    public final Object apply(Object baseResponse) throws Throwable {
        return LiveHttpPlatformService.parseBspVersionResponse((BaseResponse) baseResponse);
    }
}
