/*
 * Looks up one fixed key in a LinkedHashMap and returns the stored value as a String.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class LinkedMapValueLookupAlt implements Function {
    public final String key;

    public LinkedMapValueLookupAlt(String str) {
        this.key = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = this.key;
        // A missing key yields null; a value of another type throws ClassCastException at the
        // String cast.
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
