/*
 * Builds an InputFilter that lets a number field accept digits and at most one decimal separator.
 * The language key is read from preferences when the filter is created, so a later language change
 * needs a new filter. Each insertion is first normalised by
 * NumberFormatUtil.getOldFormatPointValue. It is rejected unless it passes isNumber or is a lone
 * comma or dot, and a lone separator is also rejected once the current text holds either
 * separator.
 */
package com.velrotia.app.base.util.numberformat;

import android.text.InputFilter;
import android.text.Spanned;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import java.util.Objects;

/**
 * FilterUtil
 *
 */
public class FilterUtil {
    private FilterUtil() {
    }

    /**
     * 只允许输入数字和一个小数点
     *
     * @return InputFilter
     */
    public static InputFilter getNumberFilter() {
        // Read once here and captured by the lambda, so every later keystroke uses the language in
        // effect at creation time.
        String languageKey = SharedPreferencesUtils.getInstances().getString("energy_language", "en");
        boolean isTransPoint = NumberFormatUtil.isTransPoint(SharedPreferencesUtils.getInstances().getString(
                "energy_language", "en"));
        return (source, start, end, dest, dstart, dend) -> {
            String pointNumberStr = NumberFormatUtil.getOldFormatPointValue(String.valueOf(source), languageKey);
            if (!Objects.equals(pointNumberStr, ",") && !NumberFormatUtil.isNumber(pointNumberStr)
                    && !Objects.equals(pointNumberStr, ".")) {
                // Returning an empty string drops the whole insertion, including every character
                // of a multi-character paste.
                return "";
            }
            String desStr = dest.toString();
            // Either separator counts, whatever the language. Example: with "12.5" in the field,
            // typing "," is refused just as "." would be.
            if (desStr.length() > 0 && (desStr.contains(",") || desStr.contains("."))) {
                // 已有小数点的情况下不能再继续插入小数点
                if (",".equals(pointNumberStr) || ".".equals(pointNumberStr)) {
                    return "";
                }
            }
            if (isTransPoint) {
                if (desStr.contains(",")) {
                    // 不可以插入小数点
                    if (Objects.equals(pointNumberStr, ",")) {
                        return "";
                    }
                }
            } else {
                if (desStr.contains(".")) {
                    // 不可以插入小数点
                    if (Objects.equals(pointNumberStr, ".")) {
                        return "";
                    }
                }
            }
            // Returning source keeps the insertion unchanged.
            return source;
        };
    }
}
