/*
 * A Predicate over Long that delegates to AdsParamsConfigViewModel.isNonNegative.
 */
package app.configuration.opensite;

import java.util.function.Predicate;

public final class LongIdPredicate implements Predicate<Long> {
    @Override
    public final boolean test(Long value) {
        return AdsParamsConfigViewModel.isNonNegative(value);
    }
}
