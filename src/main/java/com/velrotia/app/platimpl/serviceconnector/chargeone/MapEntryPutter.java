/*
 * Puts firstKey, then secondKey, into the map with their boxed ints.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.HashMap;

/**
 * 向映射中依次写入两组键值。
 */
public final class MapEntryPutter {
    public static void putEntries(int firstValue, HashMap map,
                                  String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        // Runs second, so on equal keys it wins: (1, m, "a", 2, "a") leaves "a" mapped to 2.
        map.put(secondKey, secondValue);
    }
}
