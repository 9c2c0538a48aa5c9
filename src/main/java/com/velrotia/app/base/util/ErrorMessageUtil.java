/*
 * Forwards to ExceptionUtil.appendMessage, so both give the same prefix, exception class and
 * message text.
 */
package com.velrotia.app.base.util;

/**
 * 异常日志文本，同ExceptionUtil.appendMessage
 */
public final class ErrorMessageUtil {
    private ErrorMessageUtil() {
    }

    public static String appendMessage(Throwable throwable, StringBuilder prefix) {
        return ExceptionUtil.appendMessage(throwable, prefix);
    }
}
