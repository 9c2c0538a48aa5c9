/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiveHttpConfigService.extractData's result for it.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 基础响应数据映射处理类
 * 用于提取BaseResponse中的数据部分
 */
final class ResponseDataMapper implements Function {
    @Override
    public final Object apply(Object baseResponse) {
        return LiveHttpConfigService.extractData((BaseResponse) baseResponse);
    }
}
