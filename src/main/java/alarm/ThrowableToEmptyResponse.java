package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Throwable to empty response
 */
public final class ThrowableToEmptyResponse implements o_2 {
    public ThrowableToEmptyResponse() {}

    public ThrowableToEmptyResponse(int i) {}

    /**
     * Ignores its input; every call returns a fresh default-constructed BaseResponse.
     */
    @Override
    public Object apply(Object obj) {
        return new BaseResponse<>();
    }
}
