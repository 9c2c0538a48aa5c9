/*
 * Function bound to one key that returns that key's value from each LinkedHashMap it receives, or
 * null if the map has no such entry.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 根据键从字典中获取对应的值
 */
public final class KeyedMapValueReader implements Function {
    /**
     * 字典存储键名
     */
    public final String key;

    /**
     * 构造函数
     *
     * @param key 字典存储键名
     */
    public KeyedMapValueReader(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        // Because the key is final, one instance always reads the same entry.
        return ((LinkedHashMap) obj).get(key);
    }
}
