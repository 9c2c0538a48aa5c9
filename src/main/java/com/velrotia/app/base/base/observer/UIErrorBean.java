/*
 * A mutable holder for an error meant for the UI: a code, a message and the originating throwable,
 * each null until it is set.
 */
package com.velrotia.app.base.base.observer;

/**
 * 界面层的错误信息
 */
public class UIErrorBean {
    private String code;

    private String message;

    private Throwable rawThrowable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getRawThrowable() {
        return rawThrowable;
    }

    public void setRawThrowable(Throwable rawThrowable) {
        this.rawThrowable = rawThrowable;
    }
}
