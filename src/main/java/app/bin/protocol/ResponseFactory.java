/*
 * Builds failure responses: errorResponse logs the supplied details under the tag, then returns a
 * BaseResponse carrying only the code and message.
 */
package app.bin.protocol;

import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;

public final class ResponseFactory {

    /**
     * 构造错误的result
     *
     */
    public static BaseResponse errorResponse(String tag, Object[] errorInfo, int code, String message) {
        AppLogger.error(tag, errorInfo);
        return new BaseResponse<>(code, message);
    }
}
