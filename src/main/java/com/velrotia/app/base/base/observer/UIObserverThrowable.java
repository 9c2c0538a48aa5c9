/*
 * An exception that carries an error code beside its message and cause; the code is fixed at
 * construction.
 */
package com.velrotia.app.base.base.observer;

/**
 * 交给界面层的错误：错误码（服务端异常编号或HTTP错误码）、提示信息和原始异常
 */
public class UIObserverThrowable extends Exception {
    private static final long serialVersionUID = 1L;

    private final String code;

    public UIObserverThrowable(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
