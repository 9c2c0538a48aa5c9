/*
 * Builds exception log text by passing the throwable and prefix unchanged to
 * ExceptionUtil.appendMessage.
 */
package com.velrotia.app.base.util;

/**
 * 异常日志文本，同ExceptionUtil.appendMessage
 */
public final class ThrowableAppender {
    private ThrowableAppender() {
    }

    public static String append(Throwable throwable, StringBuilder prefix) {
        return ExceptionUtil.appendMessage(throwable, prefix);
    }
}
