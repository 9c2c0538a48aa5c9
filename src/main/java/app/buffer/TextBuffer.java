/*
 * Wraps a StringBuilder: appends accumulate in call order, and toString returns a snapshot. It has
 * no synchronization.
 */
package app.buffer;

/**
 * 共享的文本缓冲区, 多个输出可写入同一缓冲
 */
public class TextBuffer {
    private final StringBuilder builder = new StringBuilder();

    public void appendChars(char[] chars) {
        builder.append(chars);
    }

    public void appendSequence(CharSequence text) {
        builder.append(text);
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
