/*
 * Function that looks up the key fixed at construction in a LinkedHashMap argument, returning the
 * stored value as is, or null when the key is absent.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 根据key 获取LinkedHashMap中的value转换为String
 */
public final class KeyedMapValueCopier implements Function {
    /**
     * 字典的key
     */
    public final String key;

    public KeyedMapValueCopier(String mapKey) {
        this.key = mapKey;
    }

    @Override
    public final Object apply(Object obj) {
        return ((LinkedHashMap) obj).get(key);
    }
}
