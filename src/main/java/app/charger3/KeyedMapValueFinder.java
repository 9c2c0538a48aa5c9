/*
 * Function that reads one entry from a LinkedHashMap: the key is fixed when constructed, and apply
 * returns its value or null when it is missing.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * 从LinkedHashMap中根据指定key获取数据的通用函数
 */
public final class KeyedMapValueFinder implements Function {
    /**
     * 字典存储键名
     */
    public final String key;

    /**
     * 构造函数
     *
     * @param key 字典存储键名
     */
    public KeyedMapValueFinder(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        // A null argument fails here with NullPointerException rather than returning null.
        return ((LinkedHashMap) obj).get(key);
    }
}
