/*
 * RxJava function that casts its input to String and wraps it in a new BaseResponse.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseWrapper implements Function {
    public BaseResponseWrapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse<>((String) obj);
    }
}
