package app.model;

import java.util.function.Predicate;

/**
 * Predicate form of InfoFillAdapter.hasNonZeroValue. The int constructor ignores its argument.
 */
public final class IntegerPredicate implements Predicate<Integer> {
    public IntegerPredicate() {}

    public IntegerPredicate(int i) {}

    @Override
    public boolean test(Integer value) {
        return InfoFillAdapter.hasNonZeroValue(value);
    }
}
