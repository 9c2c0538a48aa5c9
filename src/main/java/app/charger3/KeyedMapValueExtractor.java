/*
 * Function returning the value a LinkedHashMap argument holds under the constructor's key; absent
 * keys yield null, and non-map arguments throw ClassCastException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class KeyedMapValueExtractor implements Function {
    public final String key;

    public KeyedMapValueExtractor(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        return ((LinkedHashMap) obj).get(this.key);
    }
}
