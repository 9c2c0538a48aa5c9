package app.converters;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * HTTP响应映射处理类
 * 用于从HTTP响应中解析告警结果
 */
final class ResponseMapper implements Function {
    @Override
    public final Object apply(Object response) {
        // The input must be an Response instance, or the cast throws.
        return LiveHttpGeneralService.parseAlertResult((Response) response);
    }
}
