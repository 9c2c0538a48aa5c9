package app.configuration.functions;

import java.util.List;
import java.util.function.Predicate;

/**
 * Tests a List with isPairList; the int argument is ignored.
 */
public final class ListPredicate implements Predicate {
    public ListPredicate() {
    }

    public ListPredicate(int i) {
    }

    @Override
    public boolean test(Object t) {
        return SiteConfigExportFragment.isPairList((List) t);
    }
}
