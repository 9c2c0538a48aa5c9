/*
 * Carries one failed request's outcome as a string error code, a message and an optional raw HTTP
 * status, and the negative string constants name the locally assigned failure kinds that callers
 * can place in the code. Instances are mutable, so code and message can be rewritten after
 * construction, while the HTTP status stays 0 unless the three-argument constructor or
 * setHttpOriginCode supplies it.
 */
package com.velrotia.http.api.bean;

import androidx.annotation.Keep;

/**
 * 请求错误的错误码、错误信息封装
 *
 */
@Keep
public class HttpErrorBean {
    /**
     * 请求失败
     */
    public static final String STATUS_CODE_FAILED = "-1";
    /**
     * 请求操作不支持
     */
    public static final String STATUS_CODE_NOT_SUPPORT = "-3";
    /**
     * 网络连接超时
     */
    public static final String STATUS_CODE_NETWORK_TIME_OUT = "-4";
    /**
     * 证书错误
     */
    public static final String STATUS_CODE_NETWORK_CERTIFICATE_EXCEPTION = "-5";
    /**
     * 服务端异常
     */
    public static final String STATUS_CODE_NETWORK_SERVER_EXCEPTION = "-6";
    /**
     * URL 找不到
     */
    public static final String STATUS_CODE_NETWORK_URL_NOT_FOUND = "-7";
    private String code;
    private String msg;
    /**
     * Raw HTTP status; the int default of 0 stands for no status given.
     */
    private int httpOriginCode;

    /**
     * Form for failures with no HTTP response; httpOriginCode keeps its default of 0.
     */
    public HttpErrorBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public int getHttpOriginCode() {
        return httpOriginCode;
    }

    public void setHttpOriginCode(int httpOriginCode) {
        this.httpOriginCode = httpOriginCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HttpErrorBean(int originCode, String code, String msg) {
        this.httpOriginCode = originCode;
        this.code = code;
        this.msg = msg;
    }
}
