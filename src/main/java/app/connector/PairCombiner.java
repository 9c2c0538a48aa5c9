/*
 * RxJava BiFunction that pairs two List results into an android.util.Pair, with the first list as
 * first and the second list as second.
 */
package app.connector;

import android.util.Pair;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 方法引用
 */
public final class PairCombiner implements BiFunction {
    public PairCombiner() {
    }

    @Override // BiFunction
    public final Object apply(Object firstList, Object secondList) {
        return new Pair((List) firstList, (List) secondList);
    }
}
