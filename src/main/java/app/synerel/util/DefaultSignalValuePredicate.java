/*
 * String predicate that answers with SpecSignalRules.isDefaultSignalValue for the given value.
 */
package app.synerel.util;

import java.util.function.Predicate;

public final class DefaultSignalValuePredicate implements Predicate<String> {
    @Override
    public final boolean test(String value) {
        return SpecSignalRules.isDefaultSignalValue(value);
    }
}
