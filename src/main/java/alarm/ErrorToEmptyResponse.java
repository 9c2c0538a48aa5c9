/*
 * RxJava Function that ignores its argument and builds a new BaseResponse with the no-argument
 * constructor on every call, so no instance is shared.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToEmptyResponse implements Function {
    public ErrorToEmptyResponse() {}

    @Override
    public final Object apply(Object throwable) {
        return new BaseResponse<>();
    }
}
