/*
 * Stateless Predicate that answers each Integer test by delegating to the static
 * InfoFillAdapter.hasNonZeroValue.
 */
package app.model;

import java.util.function.Predicate;

/**
 * Predicate form of InfoFillAdapter.hasNonZeroValue.
 */
public final class IntegerPredicate implements Predicate<Integer> {
    public IntegerPredicate() {}

    @Override
    public boolean test(Integer value) {
        return InfoFillAdapter.hasNonZeroValue(value);
    }
}
