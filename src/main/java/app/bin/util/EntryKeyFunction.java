/*
 * Returns the key of a map entry whose value is an integer set; the set itself is not read.
 */
package app.bin.util;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class EntryKeyFunction implements Function<Map.Entry<String, Set<Integer>>, String> {
    public EntryKeyFunction() {}

    @Override
    public String apply(Map.Entry<String, Set<Integer>> entry) {
        return entry.getKey();
    }
}
