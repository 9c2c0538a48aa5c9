package format;

/**
 * 异常信息格式化: 把异常消息追加到调用方给出的前缀之后.
 */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    /**
     * Appends the exception's message (only the message, as SecurityExceptionMessageUtils does) to
     * the builder and returns the whole text.
     */
    public static String format(Throwable exception, StringBuilder builder) {
        return builder.append(exception.getMessage()).toString();
    }

    public static String appendMessage(Throwable exception, StringBuilder builder) {
        return format(exception, builder);
    }

    public static String formatException(Throwable exception, StringBuilder builder) {
        return format(exception, builder);
    }
}
