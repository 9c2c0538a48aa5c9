/*
 * Looks up the key fixed at construction in a LinkedHashMap and casts the value to String; a
 * missing key yields null.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class StringKeyMapGetter implements Function {

    public final String key;

    public StringKeyMapGetter(String str) {
        this.key = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = this.key;
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
