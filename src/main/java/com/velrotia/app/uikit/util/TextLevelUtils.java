/*
 * Rates a string as STRONG, MIDDLE or WEAK by counting which of four character classes it
 * contains, with a length floor and an optional list of known weak strings. The minimum length and
 * the weak list are both static and shared by all callers. setMinLength and setWeakTexts therefore
 * affect every later getTextLevel call.
 */
package com.velrotia.app.uikit.util;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.AppLogger;

/**
 * 字符串强度校验
 *
 */
public class TextLevelUtils {
    /**
     * 字符串强度.
     */
    public enum TextLevel {
        STRONG, MIDDLE, WEAK;

        /**
         * Returns a new array on each call, in STRONG, MIDDLE, WEAK order.
         */
        public static TextLevel[] all() {
            return new TextLevel[] {STRONG, MIDDLE, WEAK};
        }
    }

    public static final String TAG = "TextLevelUtils";
    public static final List<String> weakTexts = new ArrayList<>();
    /**
     * Floor of 6 until setMinLength changes it.
     */
    public static int minLength = 6;

    /**
     * 获取字符强度.
     *
     * @param test string
     * @return text level
     */
    public static TextLevel getTextLevel(String test) {
        if (TextUtils.isEmpty(test)) {
            return TextLevel.WEAK;
        }
        // Strings shorter than minLength are WEAK regardless of their content.
        if (test.length() < minLength) {
            return TextLevel.WEAK;
        }
        // Each class adds at most 1, because matchPattern only reports whether any match exists.
        // Digits, uppercase, lowercase and special characters give a total from 0 to 4.
        int flag = matchPattern(test, "[0-9]+");
        flag += matchPattern(test, "[A-Z]+");
        flag += matchPattern(test, "[a-z]+");
        int specialFlag = matchPattern(test, "[`~!@#$%^&*()_+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        // 未匹配到特殊字符时，'-'也算作特殊字符
        if (specialFlag == 0 && test.contains("-")) {
            // A hyphen adds the special point only when the pattern found nothing, so it never
            // adds a second point.
            specialFlag = 1;
        }
        flag += specialFlag;
        // Example with minLength 6: Abc123 scores 3 and is STRONG, abc123 scores 2 and is MIDDLE,
        // and abcdef scores 1 and is WEAK. A string in weakTexts is WEAK at any score.
        if (flag >= 3) {
            return isWeakText(test) ? TextLevel.WEAK : TextLevel.STRONG;
        } else if (flag == 2) {
            return isWeakText(test) ? TextLevel.WEAK : TextLevel.MIDDLE;
        } else {
            return TextLevel.WEAK;
        }
    }

    public static boolean isWeakText(String test) {
        // With no list set, no string counts as weak, and the error log is written on every check.
        if (weakTexts.size() == 0) {
            AppLogger.error(TAG, "weak text is empty");
            return false;
        }
        for (int i = 0; i < weakTexts.size(); i++) {
            // The match is exact and case-sensitive, using equals.
            if (test.equals(weakTexts.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static int matchPattern(String target, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(target);
        // find succeeds on the first occurrence anywhere in the string, so the result is 1 or 0
        // regardless of how many matches exist.
        return matcher.find() ? 1 : 0;
    }

    /**
     * 设置弱密码字段.
     *
     * @param texts list text
     */
    public static void setWeakTexts(List<String> texts) {
        // A list that CollectionUtil reports as empty is ignored and the previous list is kept; a
        // non-empty list replaces the old one entirely.
        if (CollectionUtil.isEmpty(texts)) {
            AppLogger.info(TAG, "weak text is empty");
            return;
        }
        weakTexts.clear();
        weakTexts.addAll(texts);
    }

    /**
     * 设置最小长度.
     *
     * @param minLength 最小长度
     */
    public static void setMinLength(int minLength) {
        // The value is not bounds-checked. Any value of 1 or less removes the length floor, since
        // empty strings are already rejected before the length test.
        TextLevelUtils.minLength = minLength;
    }
}
