/*
 * Pairs each input-box style with two drawable resource IDs: a normal background and an
 * error-state background. Callers pick a style, then read whichever background matches the current
 * validity. Note that SPACE uses hwedittext_linear_error rather than a SPACE-specific error
 * drawable.
 */
package app.edittext.style;

import com.velrotia.jalrevia.R;

/**
 * 输入框样式枚举
 */
public enum EditTextStyle {
    // 白色气泡
    BUBBLE_WHITE(R.drawable.hwedittext_bubble_white, R.drawable.hwedittext_bubble_error_white),
    // 气泡
    BUBBLE(R.drawable.hwedittext_bubble, R.drawable.hwedittext_bubble_error),
    // 线性
    LINEAR(R.drawable.hwedittext_default_linear_emui, R.drawable.hwedittext_default_linear_error_emui),
    // 间距
    SPACE(R.drawable.hwedittext_space, R.drawable.hwedittext_linear_error),
    /**
     * The lone semicolon ends the constant list, so new styles can be added above it without
     * editing the previous line.
     */
    ;

    public int backgroundRes;
    public int errorBackgroundRes;

    EditTextStyle(int backgroundRes, int errorBackgroundRes) {
        this.backgroundRes = backgroundRes;
        this.errorBackgroundRes = errorBackgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getErrorBackgroundRes() {
        return errorBackgroundRes;
    }
}
