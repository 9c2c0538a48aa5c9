/*
 * RxJava function with a public no-argument constructor that casts its input to BaseResponse and
 * returns LiveHttpMonitorService.wrapDataAsList's result.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 设备列表响应数据提取类
 * 用于处理设备列表响应数据的转换
 */
final class ResponseDataExtractor implements Function {
    public ResponseDataExtractor() {
    }

    @Override
    public final Object apply(Object baseResponse) throws Throwable {
        return LiveHttpMonitorService.wrapDataAsList((BaseResponse) baseResponse);
    }
}
