package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

public final class BaseResponseMapper implements ThrowingFunction<Object, Object> {
    @Override
    public Object apply(Object result){
        // The cast throws ClassCastException if result is not a BaseResponse.
        return ConfigPathProvider.unwrapBaseResponse((BaseResponse<?>) result);
    }
}
