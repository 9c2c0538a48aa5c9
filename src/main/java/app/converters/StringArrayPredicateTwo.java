/*
 * Tests a String[] with LiveHttpConfigService.isValidStringArray, a separate check from the
 * isNonEmptyArray used by StringArrayPredicate.
 */
package app.converters;

import java.util.function.Predicate;

public final class StringArrayPredicateTwo implements Predicate {
    public StringArrayPredicateTwo() {}

    @Override
    public final boolean test(Object obj) {
        return LiveHttpConfigService.isValidStringArray((String[]) obj);
    }
}
