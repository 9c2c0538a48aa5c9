/*
 * Maps each LinkedHashMap to the String stored under the key fixed at construction.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final /* synthetic */ class StringKeyMapValueFunction implements Function {
    public final /* synthetic */ String key;

    public /* synthetic */ StringKeyMapValueFunction(String str) {
        this.key = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = this.key;
        // An absent key gives null, and a value of another type fails the String cast.
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
