/*
 * Returns a map entry's value as a List, which lets collectSignalIds feed each entry's items to
 * StreamFlattener; input that is not an entry throws ClassCastException.
 */
package app.monitor;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class EntryValueToList implements Function {
    public EntryValueToList() {}

    @Override
    public final Object apply(Object obj) {
        return (List) ((Map.Entry) obj).getValue();
    }
}
