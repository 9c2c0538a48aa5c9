/*
 * Merges two integer sets through BinExpUtils.unionSets, in the BinaryOperator shape that
 * map-building collectors take as a merge function.
 */
package app.bin.util;

import java.util.Set;
import java.util.function.BinaryOperator;

public final class SetMergeOperator
        implements BinaryOperator<Set<Integer>> {
    public SetMergeOperator() {}

    @Override
    public Set<Integer> apply(Set<Integer> a, Set<Integer> b) {
        return BinExpUtils.unionSets(a, b);
    }
}
