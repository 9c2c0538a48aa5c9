package format;

/**
 * 日志文本拼接
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * 将说明文字与数值拼接成一条日志
     *
     * @param text 说明文字
     * @param value 数值
     * @return 拼接结果
     */
    public static String format(String text, long value) {
        return (text == null ? "" : text) + value;
    }
}
