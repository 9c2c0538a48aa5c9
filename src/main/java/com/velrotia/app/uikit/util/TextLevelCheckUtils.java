/*
 * Converts a string's TextLevelUtils rating into a CerSecretLevelEnum, with NONE reserved for
 * empty input. getInputTextLevel handles the empty case and logs the outcome. checkTextLevel sets
 * the shared minimum length and then has TextLevelUtils rate the string.
 */
package com.velrotia.app.uikit.util;

import android.text.TextUtils;

import com.velrotia.app.uikit.bean.CerSecretLevelEnum;

import app.log.AppLogger;

/**
 * 输入字符串的强度校验
 *
 */
public class TextLevelCheckUtils {
    public static final String TAG = "TextLevelCheckUtils";

    /**
     * 获取输入字符串的强度
     *
     * @param input 输入字符串
     * @param minLength 最小长度
     * @return 字符串强度
     */
    public static CerSecretLevelEnum getInputTextLevel(String input, int minLength) {
        CerSecretLevelEnum currentTextLevel;
        if (TextUtils.isEmpty(input)) {
            AppLogger.info(TAG, "getInputTextLevel pwd = null.");
            currentTextLevel = CerSecretLevelEnum.NONE;
        } else {
            currentTextLevel = checkTextLevel(input, minLength);
        }
        AppLogger.info(TAG, "getInputTextLevel currentTextLevel = " + currentTextLevel);
        return currentTextLevel;
    }

    public static CerSecretLevelEnum checkTextLevel(String test, int minLength) {
        // setMinLength writes a static field shared by every caller, so this length stays in
        // effect for later direct calls to TextLevelUtils.getTextLevel.
        TextLevelUtils.setMinLength(minLength);
        TextLevelUtils.TextLevel textLevel = TextLevelUtils.getTextLevel(test);
        if (textLevel == TextLevelUtils.TextLevel.STRONG) {
            return CerSecretLevelEnum.STRONG;
        } else if (textLevel == TextLevelUtils.TextLevel.MIDDLE) {
            return CerSecretLevelEnum.MIDDLE;
        } else {
            // Anything other than STRONG or MIDDLE maps to WEAK, so an empty string passed
            // straight to this method gets WEAK rather than NONE.
            return CerSecretLevelEnum.WEAK;
        }
    }
}
