/*
 * Ignores its input and returns a new BaseResponse from the no-argument constructor, a fresh
 * instance on every call.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwable to empty response
 */
public final class ThrowableToEmptyResponse implements Function {
    public ThrowableToEmptyResponse() {}

    @Override
    public Object apply(Object obj) {
        return new BaseResponse<>();
    }
}
