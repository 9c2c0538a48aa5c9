/*
 * Function that returns the value stored under the constructor-given key in a Map argument, cast
 * to String.
 */
package app.bin.helper;

import java.util.Map;
import java.util.function.Function;

public final class MapValueGetter implements Function {
    public final String key;

    public MapValueGetter(String str) {
        key = str;
    }

    @Override
    public final Object apply(Object obj) {
        return (String) ((Map) obj).get(key);
    }
}
