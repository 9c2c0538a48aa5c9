/*
 * Function over any object that delegates to TimeRangeItemAdapter.toStringArray.
 */
package app.configsync;

import java.util.function.Function;

public final class NodeTypeFunction implements Function<Object, Object> {
    public NodeTypeFunction() {
    }

    @Override
    public Object apply(Object o) {
        return TimeRangeItemAdapter.toStringArray(o);
    }
}
