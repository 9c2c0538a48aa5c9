/*
 * Predicate that is true when the given list is non-empty; otherwise deleteApplication falls back
 * to an empty list.
 */
package app.resumption;

import java.util.List;
import java.util.function.Predicate;

public final class ListNotEmptyPredicate implements Predicate {
    public ListNotEmptyPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.hasCachedItems((List) obj);
    }
}
