/*
 * Function returning the entry for the stored key from a LinkedHashMap argument, null when absent,
 * and throwing NullPointerException on a null map.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 根据key获取map中的值
 */
public final class KeyedMapValueSelector implements Function {
    /**
     * 字典的Key
     */
    public final String key;

    public KeyedMapValueSelector(String mapkey) {
        this.key = mapkey;
    }

    @Override
    public final Object apply(Object obj) {
        return ((LinkedHashMap) obj).get(key);
    }
}
