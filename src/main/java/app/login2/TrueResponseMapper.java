/*
 * Discards its input and returns BaseResponse.succeed(Boolean.TRUE), so every value, null
 * included, maps to the same success response.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 忽略响应体，返回成功响应的映射器。
 */
public final class TrueResponseMapper implements Function {
    public TrueResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BaseResponse.succeed(Boolean.TRUE);
    }
}
