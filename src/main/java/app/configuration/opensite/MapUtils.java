/*
 * Builds a new mutable raw HashMap holding exactly one key-value pair.
 */
package app.configuration.opensite;

import java.util.HashMap;

public final class MapUtils {
    public static HashMap singletonMap(String key, String value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
