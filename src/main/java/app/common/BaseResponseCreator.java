package app.common;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Builds responses that callers fill in afterwards.
 */
public final class BaseResponseCreator {
    private BaseResponseCreator() {
    }

    /**
     * A response with the given code and no message or data yet.
     *
     * @param code response code
     * @return the response
     */
    public static <T> BaseResponse<T> withCode(int code) {
        return new BaseResponse<>(code, null);
    }
}
