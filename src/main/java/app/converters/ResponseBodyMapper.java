package app.converters;

import okhttp3.ResponseBody;

import kj.o_2;

/**
 * HTTP响应体映射处理类
 * 用于从ResponseBody中解析用户状态
 */
final class ResponseBodyMapper implements o_2 {
    @Override
    public final Object apply(Object responseBody) {
        // The input must be an okhttp3 ResponseBody, or the cast throws.
        return LiveHttpsUserService.parseUserStateUnchecked((ResponseBody) responseBody);
    }
}
