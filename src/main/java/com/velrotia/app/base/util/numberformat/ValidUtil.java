package com.velrotia.app.base.util.numberformat;

/**
 * 输入校验：字符串是否有内容
 */
public final class ValidUtil {
    private ValidUtil() {
    }

    /**
     * Null, empty and blank text are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isValid(String str) {
        return !isEmpty(str);
    }
}
