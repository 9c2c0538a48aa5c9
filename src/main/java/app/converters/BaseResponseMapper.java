/*
 * Unwraps a BaseResponse via ConfigPathProvider; the unchecked cast throws ClassCastException if
 * the value is not a BaseResponse.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object result){
        return ConfigPathProvider.unwrapBaseResponse((BaseResponse<?>) result);
    }
}
