package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class ErrorToEmptyResponse implements o_2 {
    public ErrorToEmptyResponse() {}

    /**
     * Ignores the error entirely; every failure becomes a new, empty BaseResponse.
     */
    @Override
    public final Object apply(Object throwable) {
        return new BaseResponse<>();
    }

    public ErrorToEmptyResponse(int i) {}
}
