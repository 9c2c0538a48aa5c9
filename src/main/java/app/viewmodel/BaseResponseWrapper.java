package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Wraps the given String in a new BaseResponse. The input must be a String.
 */
public final class BaseResponseWrapper implements o_2 {
    public BaseResponseWrapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse<>((String) obj);
    }

    public BaseResponseWrapper(int i) {
    }
}
