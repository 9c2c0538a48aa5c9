package com.velrotia.app.base.util;

/**
 * 异常日志文本：在前缀之后追加异常的类型和消息
 */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    /**
     * prefix followed by the exception's class and message: "load failed: IOException: no file".
     */
    public static String appendMessage(Throwable throwable, CharSequence prefix) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        if (throwable == null) {
            return builder.append("null").toString();
        }
        return builder.append(throwable.getClass().getSimpleName()).append(": ").append(throwable.getMessage())
            .toString();
    }
}
