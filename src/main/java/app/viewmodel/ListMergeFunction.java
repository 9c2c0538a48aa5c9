package app.viewmodel;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

/**
 * Appends the second list to the first one and returns the first one.
 */
public final class ListMergeFunction implements BiFunction {
    public ListMergeFunction() {}

    /**
     * Mutates and returns the first list, so it must be modifiable; the second list is only read.
     */
    @Override
    public final Object apply(Object first, Object second) {
        List list = (List) first;
        list.addAll((List) second);
        return list;
    }
}
