/*
 * BiConsumer for Map.forEach that writes each entry into the wrapped map with key and value
 * swapped. Both must be Strings, and a repeated value keeps only its last key.
 */
package app.live.iot;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.function.BiConsumer;

/**
 * 反转键值对
 *
 * */
public final class ReverseKeyValuePutter implements BiConsumer {
    public final LinkedHashMap targetMap;

    public ReverseKeyValuePutter(LinkedHashMap linkedHashMap) {

        this.targetMap = linkedHashMap;
    }

    @Override
    public final void accept(Object sourceKey, Object sourceValue) {
        AbstractMap map = this.targetMap;
        String value = (String) sourceKey;
        map.put((String) sourceValue, value);
    }
}
