/*
 * Looks up a fixed key in a LinkedHashMap row and returns the value cast to String; a missing key
 * yields null.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class MapValueGetter2 implements Function {

    public final String key;

    public MapValueGetter2(String key) {
        this.key = key;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (String) ((LinkedHashMap) obj).get(this.key);
    }
}
