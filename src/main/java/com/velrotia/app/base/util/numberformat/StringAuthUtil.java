package com.velrotia.app.base.util.numberformat;

/**
 * 字符串判空
 */
public final class StringAuthUtil {
    private StringAuthUtil() {
    }

    /**
     * Null and "" are empty; blank text is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
