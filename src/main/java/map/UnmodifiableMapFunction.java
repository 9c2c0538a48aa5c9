/*
 * A stateless Function that wraps a map in a read-only view.
 */
package map;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

/**
 * 转化为不可修改的Map
 */
public final class UnmodifiableMapFunction implements Function<Map<Object, Object>, Map<Object, Object>> {
    public UnmodifiableMapFunction() {
    }

    @Override
    public Map<Object, Object> apply(Map<Object, Object> map) {
        // A view, not a copy: later changes to the given map show through, and a null map throws
        // NullPointerException.
        return Collections.unmodifiableMap(map);
    }
}
