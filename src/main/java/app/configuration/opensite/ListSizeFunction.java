/*
 * Counts the ranges in a list of Double ranges; a null list throws NullPointerException rather
 * than yielding zero.
 */
package app.configuration.opensite;

import android.util.Range;

import java.util.List;
import java.util.function.Function;

/**
 * list size
 */
public final class ListSizeFunction implements Function<List<Range<Double>>, Integer> {
    public ListSizeFunction() {
    }

    @Override
    public Integer apply(List<Range<Double>> list) {
        return list.size();
    }
}
