package app.connector;

import android.util.Pair;

import java.util.List;

import functions.BiFunction2;

/**
 * 方法引用
 */
public final class PairCombiner implements BiFunction2 {
    public PairCombiner() {
    }

    @Override // functions.BiFunction2
    public final Object apply(Object firstList, Object secondList) {
        // The first list becomes Pair.first and the second becomes Pair.second.
        return new Pair((List) firstList, (List) secondList);
    }

    public PairCombiner(int i) {
    }
}
