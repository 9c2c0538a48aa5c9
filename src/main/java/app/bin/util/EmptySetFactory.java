/*
 * Ignores the string key and returns a new empty HashSet of integers on every call, in the shape
 * computeIfAbsent expects.
 */
package app.bin.util;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

// 辅助类：空集合工厂
public final class EmptySetFactory implements Function<String, Set<Integer>> {
    public EmptySetFactory() {}

    @Override
    public Set<Integer> apply(String k) {
        return new HashSet<>();
    }
}
