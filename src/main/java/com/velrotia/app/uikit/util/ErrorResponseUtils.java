package com.velrotia.app.uikit.util;

import app.connect.ServiceException;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.platform.common.BaseResponse;

/**
 * 异常转换: turns a request's error into the response that the observers report: a service error
 * keeps its code, a certificate failure is code 1002, anything else is a plain failure (-1); the
 * message is the error's.
 */
public class ErrorResponseUtils {
    public static final int CODE_CERT_ERROR = 1002;

    private ErrorResponseUtils() {
    }

    /**
     * 异常转为响应
     *
     * @param throwable 异常
     * @return BaseResponse
     */
    public static BaseResponse fromThrowable(Throwable throwable) {
        if (throwable instanceof ServiceException) {
            return new BaseResponse(((ServiceException) throwable).getErrorCode(), throwable.getMessage());
        }
        if (throwable != null && (throwable instanceof CertException || throwable.getCause() instanceof CertException)) {
            return new BaseResponse(CODE_CERT_ERROR, throwable.getMessage());
        }
        return new BaseResponse(BaseResponse.FAIL, throwable == null ? null : throwable.getMessage());
    }
}
