/*
 * Inserts line separators so that each line of a TextView's text fits its content width as
 * measured by the view's Paint. The text is set first, then wrapped once on the next global
 * layout, because the width is known only after layout. Existing separators are kept. A line that
 * already fits is left unchanged, and a longer line is broken character by character.
 */
package com.velrotia.app.uikit.helper;

import android.graphics.Paint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextWrapHelper {

    public static TextWrapHelper create() {
        return new TextWrapHelper();
    }

    /**
     * 支持长字符串自动换行，且
     * 由于长字符串的自动换行需要在计算返回长度后才可以，
     * 因此如果一定需要设置换行，需要在 TextView 使用的地方使用此方法
     *
     * @param textView   需要设置字符串长度的
     * @param longString 长字符串
     */
    public void setWrappedText(final TextView textView, final CharSequence longString) {
        // Null or empty input returns without changing the view.
        if (textView == null || longString == null || longString.length() == 0) {
            return;
        }

        // 设置文本到 TextView
        textView.setText(longString);

        // 添加布局监听器
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听器以避免重复调用
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 在这里执行自动换行逻辑
                    wrapText(textView);
                }
            });
    }

    /**
     * 将长字符串自动换行
     * 先对原始字符串按照换行符来拆分，不需要换行的行、列不做修改
     *
     * @param textView TextView
     */
    private void wrapText(TextView textView) {
        // The text is read back as a plain String, so any spans in the original CharSequence are
        // dropped by the second setText.
        String stringText = textView.getText().toString();

        // LF 换行加上 CR 回车视为换行
        stringText = stringText.replaceAll("\r", "");
        // CR characters are stripped first, so the split only has to match the line separator.
        String[] split = stringText.split(System.lineSeparator());
        Paint paint = textView.getPaint();
        // Content width excludes start and end padding.
        float width = textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd();

        StringBuilder wrappedText = new StringBuilder();
        boolean firstLine = true;
        for (String string : split) {
            // 保留原有的换行
            if (!firstLine) {
                wrappedText.append(System.lineSeparator());
            }
            firstLine = false;
            // A line that fits is copied unchanged.
            if (paint.measureText(string) <= width) {
                wrappedText.append(string);
            } else {
                float textWidth = 0;
                // The separator's own measured width is reserved on each line.
                float wrapWidth = paint.measureText(System.lineSeparator());
                for (int i = 0; i != string.length(); i++) {
                    char ch = string.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    textWidth += charWidth;
                    // 单个字符超过行宽时独占一行，避免反复换行
                    if (textWidth + wrapWidth < width || textWidth == charWidth) {
                        wrappedText.append(ch);
                    } else {
                        // Decrementing i offsets the loop's increment, so the same character is
                        // measured again at the start of the new line.
                        --i;
                        wrappedText.append(System.lineSeparator());
                        textWidth = 0;
                    }
                }
            }
        }

        // 设置换行后的文本
        textView.setText(wrappedText.toString());
    }
}
