/*
 * Two append forms, one for char arrays and one for any CharSequence.
 */
package app.output;

/**
 * 可链式追加的文本输出
 */
public interface TextOutput {
    TextOutput appendChars(char[] chars);

    TextOutput append(CharSequence text);
}
