/*
 * Raw Predicate that casts its input to a List and returns SiteConfigExportFragment.isPairList's
 * answer for it.
 */
package app.configuration.functions;

import java.util.List;
import java.util.function.Predicate;

/**
 * Tests a List with isPairList.
 */
public final class ListPredicate implements Predicate {
    public ListPredicate() {
    }

    @Override
    public boolean test(Object t) {
        return SiteConfigExportFragment.isPairList((List) t);
    }
}
