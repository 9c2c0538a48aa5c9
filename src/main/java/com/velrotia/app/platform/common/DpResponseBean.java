/*
 * code starts at -1 rather than 0, so an instance whose code was never set reports isSuccess()
 * false instead of success.
 */
package com.velrotia.app.platform.common;

/**
 * 数字能源平台应答: code 为 0 表示成功.
 *
 * @param <T> 数据类型
 */
public class DpResponseBean<T> {
    private int code = -1;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 0;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
