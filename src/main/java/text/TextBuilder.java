/*
 * Collects text pieces in one StringBuilder; each append returns this builder, so calls chain.
 */
package text;

/**
 * 逐段拼接文本, 结果取为字符数组
 */
public class TextBuilder {
    private final StringBuilder builder = new StringBuilder();

    public TextBuilder appendText(String text) {
        builder.append(text);
        return this;
    }

    public TextBuilder appendChar(char c) {
        builder.append(c);
        return this;
    }

    /**
     * Copies the current contents into a new array, which later appends leave unchanged.
     */
    public char[] toCharArray() {
        char[] chars = new char[builder.length()];
        builder.getChars(0, builder.length(), chars, 0);
        return chars;
    }
}
