package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Throwable to empty response
 */
public final class ErrorToEmptyResponse implements o_2 {
    public ErrorToEmptyResponse() {}

    public ErrorToEmptyResponse(int i) {}

    /**
     * Like ThrowableToEmptyResponse: the throwable is ignored and a new default BaseResponse
     * returned.
     */
    @Override
    public Object apply(Object throwable) {
        return new BaseResponse<>();
    }
}
