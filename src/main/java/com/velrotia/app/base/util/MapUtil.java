/*
 * Builds a new mutable HashMap from two key-value pairs; when both keys are equal, the second
 * value replaces the first.
 */
package com.velrotia.app.base.util;

import java.util.HashMap;

/**
 * 由键值对直接构造Map
 */
public final class MapUtil {
    private MapUtil() {
    }

    public static <K, V> HashMap<K, V> newHashMap(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
