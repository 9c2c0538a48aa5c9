/*
 * RxJava function that casts its input to an OkHttp ResponseBody and returns
 * LiveHttpsUserService.parseUserStateUnchecked's result.
 */
package app.converters;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

/**
 * HTTP响应体映射处理类
 * 用于从ResponseBody中解析用户状态
 */
final class ResponseBodyMapper implements Function {
    @Override
    public final Object apply(Object responseBody) {
        return LiveHttpsUserService.parseUserStateUnchecked((ResponseBody) responseBody);
    }
}
