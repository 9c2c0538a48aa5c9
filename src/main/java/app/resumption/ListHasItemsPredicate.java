/*
 * Predicate that is true when the given list is non-empty; clearCache uses it to skip empty
 * caches.
 */
package app.resumption;

import java.util.List;
import java.util.function.Predicate;

public final class ListHasItemsPredicate implements Predicate {
    public ListHasItemsPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return ResumptionCacheUtils.hasElements((List) obj);
    }
}
