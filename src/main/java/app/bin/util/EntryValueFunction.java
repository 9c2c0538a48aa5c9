/*
 * Returns the integer set held as the value of a string-keyed map entry; the key is not used.
 */
package app.bin.util;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class EntryValueFunction implements Function<Map.Entry<String, Set<Integer>>, Set<Integer>> {
    public EntryValueFunction() {}

    @Override
    public Set<Integer> apply(Map.Entry<String, Set<Integer>> entry) {
        return entry.getValue();
    }
}
