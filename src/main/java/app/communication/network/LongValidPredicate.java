/*
 * Predicate whose result is exactly BasicParameterViewModel.isNonNegativeTime for each value.
 */
package app.communication.network;

import java.util.function.Predicate;

public final class LongValidPredicate implements Predicate<Long> {
    @Override
    public boolean test(Long time) {
        return BasicParameterViewModel.isNonNegativeTime(time);
    }
}
