/*
 * Wraps a request failure as a Throwable that carries an HTTP status and a string error code
 * alongside the usual message and cause. The constructors chain down to the four-argument one,
 * which passes message and cause to Throwable and stores status and code itself. The exception id,
 * the exception type and the four argument lists have only getters here and start as null.
 */
package com.velrotia.http.api.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 请求错误的异常封装
 *
 */
@Keep
public class HttpErrorThrowable extends Throwable {
    /**
     * HTTP status; 0 when the instance was built through a constructor that takes no httpCode.
     */
    private int httpCode;
    private String code;
    private List<String> descArgs;
    private String exceptionId;
    private String exceptionType;
    private List<String> detailArgs;
    private List<String> reasonArgs;
    private List<String> adviceArgs;

    /**
     * Leaves message, cause and code null and httpCode 0.
     */
    public HttpErrorThrowable() {
    }

    public String getCode() {
        return code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    /**
     * 构造函数
     *
     * @param code 请求的Code
     * @param msg 请求的msg
     */
    public HttpErrorThrowable(String code, @Nullable String msg) {
        this(code, msg, null);
    }

    /**
     * 构造函数
     *
     * @param code 请求的Code
     * @param msg 请求的msg
     * @param cause 原因
     */
    public HttpErrorThrowable(String code, @Nullable String msg, @Nullable Throwable cause) {
        // Passes 0 as httpCode to mark that no HTTP status is known.
        this(0, code, msg, cause);
    }

    /**
     * 构造函数
     *
     * @param httpCode 请求状态码
     * @param code 请求的Code
     * @param msg 请求的msg
     * @param cause 原因
     */
    public HttpErrorThrowable(int httpCode, String code, @Nullable String msg,
            @Nullable Throwable cause) {
        // Message and cause go to Throwable, so getMessage and getCause return them; code is kept
        // in a field because Throwable has no slot for it.
        super(msg, cause);
        this.httpCode = httpCode;
        this.code = code;
    }

    public List<String> getDescArgs() {
        return descArgs;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public List<String> getDetailArgs() {
        return detailArgs;
    }

    public List<String> getReasonArgs() {
        return reasonArgs;
    }

    public List<String> getAdviceArgs() {
        return adviceArgs;
    }
}
