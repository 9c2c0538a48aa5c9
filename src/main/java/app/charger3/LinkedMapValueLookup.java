/*
 * Reads the entry for a fixed key from a LinkedHashMap and returns it cast to String.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class LinkedMapValueLookup implements Function {
    public final String key;

    public LinkedMapValueLookup(String str) {
        this.key = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = this.key;
        // Returns null when the key is absent; a value that is not a String throws
        // ClassCastException.
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
