/*
 * An RxJava Function that casts its input to Long and wraps it in a new BaseResponse.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseWrapFunction implements Function {
    public ResponseWrapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse<>((Long) obj);
    }
}
