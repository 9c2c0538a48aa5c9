/*
 * Casts a List to its stream so flatMap can expand nested lists into their elements.
 */
package app.monitor.ups;

import java.util.List;
import java.util.function.Function;

public final class StreamFlattener implements Function {
    public StreamFlattener() {}

    @Override
    public final Object apply(Object value) {
        return ((List) value).stream();
    }
}
