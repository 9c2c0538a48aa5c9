/*
 * Returns the String stored under a fixed key in a LinkedHashMap passed in as input.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class LinkedMapValueLookupSecond implements Function {
    public final String key;

    public LinkedMapValueLookupSecond(String str) {
        this.key = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = this.key;
        // If the key has no entry, the result is null; a non-String value throws
        // ClassCastException.
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
