/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiveHttpConfigService.extractStatus's result for it.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 基础响应状态映射器，用于从BaseResponse对象中提取状态信息
 */
final class ResponseStatusMapper implements Function {
    @Override
    public final Object apply(Object baseResponse) {
        return LiveHttpConfigService.extractStatus((BaseResponse) baseResponse);
    }
}
