/*
 * Tests a List by delegating to LiveHttpConfigService.hasValidItems. Non-List inputs throw
 * ClassCastException.
 */
package app.converters;

import java.util.List;
import java.util.function.Predicate;

public final class ListPredicate implements Predicate {
    public ListPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return LiveHttpConfigService.hasValidItems((List) obj);
    }
}
