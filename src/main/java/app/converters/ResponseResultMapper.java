/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiveHttpConfigService.extractResult's result for it.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 响应结果映射类，用于提取基础响应对象中的结果
 */
final class ResponseResultMapper implements Function {
    @Override
    public final Object apply(Object baseResponse) {
        return LiveHttpConfigService.extractResult((BaseResponse) baseResponse);
    }
}
