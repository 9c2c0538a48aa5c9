/*
 * Predicate form of isNonEmptyString: null and empty strings fail, all others pass.
 */
package app.communication.network;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate<String> {
    @Override
    public boolean test(String value) {
        return BaseParameterFragment.isNonEmptyString(value);
    }
}
