/*
 * Casts its input to LinkedHashMap and returns the value under the stored key, cast to String; a
 * missing key gives null, and any other input type throws ClassCastException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 按键从LinkedHashMap中取出字符串值
 */
public final class MapValueFunction
    implements Function {
    public final String key;

    public MapValueFunction(String current) {
        this.key = current;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.key;
        return (String) ((LinkedHashMap) obj).get(str);
    }
}
