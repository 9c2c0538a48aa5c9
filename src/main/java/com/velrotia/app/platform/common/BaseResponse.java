/*
 * Factories fix the code: succeed stores SUCCESS with an empty message and the payload, and both
 * fail variants store FAIL (-1) with null data and either an empty or the given message. isSuccess
 * tests for SUCCESS alone, so any other code a caller sets counts as failure as well.
 */
package com.velrotia.app.platform.common;

import java.io.Serializable;

/**
 * 通用应答: code 0 为成功, 其余为失败; 无参构造的应答 code 为 0 (失败时调用方设置失败码).
 *
 * @param <T> 应答数据类型
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    private int code;
    /**
     * Starts as empty text, but the three-argument constructor and setMsg store whatever is
     * passed, null included.
     */
    private String msg = "";
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(T data) {
        this(SUCCESS, "", data);
    }

    public BaseResponse(int code, String msg) {
        this(code, msg, null);
    }

    public BaseResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> BaseResponse<T> succeed(T data) {
        return new BaseResponse<>(data);
    }

    public static <T> BaseResponse<T> fail() {
        return new BaseResponse<>(FAIL, "");
    }

    public static <T> BaseResponse<T> fail(String msg) {
        return new BaseResponse<>(FAIL, msg);
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Uses data's own toString, so the output is only as readable as the payload type makes
        // it; null data prints as null.
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
