/*
 * Builds a BaseResponse that carries only the given code; every other field keeps the no-argument
 * constructor's defaults.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

public final class ResponseFactory {
    public static BaseResponse createResponse(int code) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(code);
        return baseResponse;
    }
}
