/*
 * Function that fetches the value stored under its constructor key from a LinkedHashMap argument;
 * a key with no entry returns null.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class KeyedMapValueResolver implements Function {
    public final String key;

    public KeyedMapValueResolver(String key) {
        this.key = key;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LinkedHashMap) obj).get(this.key);
    }
}
