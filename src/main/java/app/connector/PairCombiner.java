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
    public final Object apply(Object obj, Object obj2) {
        // The first list becomes Pair.first and the second becomes Pair.second.
        return new Pair((List) obj, (List) obj2);
    }

    public PairCombiner(int i) {
    }
}
