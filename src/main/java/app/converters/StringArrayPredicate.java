/*
 * Tests a String[] with LiveHttpConfigService.isNonEmptyArray. A null array reaches that method as
 * it is.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringArrayPredicate implements Predicate {
    public StringArrayPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return LiveHttpConfigService.isNonEmptyArray((String[]) obj);
    }
}
