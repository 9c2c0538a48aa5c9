/*
 * Function that returns the value a LinkedHashMap argument holds under the stored key; missing
 * keys give null and a null map throws NullPointerException.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 根据key从LinkedHashMap中获取String类型的值
 */
public final class KeyedMapValueGetter2 implements Function {
    /**
     * 字典存储键名
     */
    public final String key;

    public KeyedMapValueGetter2(String mapKey) {
        this.key = mapKey;
    }

    @Override
    public final Object apply(Object obj) {
        return ((LinkedHashMap) obj).get(key);
    }
}
