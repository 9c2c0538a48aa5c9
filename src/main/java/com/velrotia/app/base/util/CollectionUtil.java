package com.velrotia.app.base.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类：判空、长度和越界安全的取值
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }

    /**
     * A null collection has size 0.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    /**
     * Returns the element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T getValue(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <K, V> V getValue(Map<K, V> map, K key) {
        return map == null ? null : map.get(key);
    }

    /**
     * Returns the value for key, or defaultValue when the map is null or holds no non-null value for key.
     */
    public static <K, V> V getValue(Map<K, V> map, K key, V defaultValue) {
        V value = getValue(map, key);
        return value == null ? defaultValue : value;
    }
}
