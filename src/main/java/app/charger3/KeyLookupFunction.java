/*
 * Looks up the key fixed at construction in each LinkedHashMap it receives, returning null when
 * the key is absent.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class KeyLookupFunction implements Function {
    public final String key;

    public KeyLookupFunction(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.key;
        return ((LinkedHashMap) obj).get(str);
    }
}
