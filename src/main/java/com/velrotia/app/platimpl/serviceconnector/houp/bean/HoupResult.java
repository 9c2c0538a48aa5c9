/*
 * Holds the result of a request as a code, a message, a length and, optionally, an OkHttp
 * ResponseBody. The two constructors differ only in whether a body is attached. The class stores
 * the body but never reads or closes it, so whoever takes it with getResponseBody must consume and
 * close it.
 */
package com.velrotia.app.platimpl.serviceconnector.houp.bean;

import androidx.annotation.Keep;

import okhttp3.ResponseBody;

/**
 * houp结果类
 *
 */
@Keep
public class HoupResult {
    private int code;
    private String message;
    private long length;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private ResponseBody responseBody;

    public HoupResult(int code, String message, long length, ResponseBody responseBody) {
        this.code = code;
        this.message = message;
        this.length = length;
        this.responseBody = responseBody;
    }

    /**
     * Use this constructor when there is no body, for example on failure. getResponseBody then
     * returns null.
     */
    public HoupResult(int code, String message, long length) {
        this.code = code;
        this.message = message;
        this.length = length;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    /**
     * Replaces the reference without closing any body held before.
     */
    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
