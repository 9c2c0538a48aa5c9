/*
 * Ignores the string key and returns a fresh, raw-typed empty HashSet on each call.
 */
package app.bin.util;

import java.util.HashSet;
import java.util.function.Function;

public final class HashSetFactory implements Function<String, HashSet> {
    public HashSetFactory() {}

    @Override
    public HashSet apply(String k) {
        return new HashSet<>();
    }
}
