package com.velrotia.app.base.util;

/**
 * 越界安全的数组取值
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The element at index, or defaultValue when the array is null, the index is out of range or the
     * element is null.
     */
    public static <T> T getItem(T[] array, int index, T defaultValue) {
        if (array == null || index < 0 || index >= array.length || array[index] == null) {
            return defaultValue;
        }
        return array[index];
    }
}
