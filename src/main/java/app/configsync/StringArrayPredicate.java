/*
 * Casts its input to String[] before calling TimeRangeItemAdapter.isValidRange; any other input
 * type throws ClassCastException.
 */
package app.configsync;

import java.util.function.Predicate;

public final class StringArrayPredicate implements Predicate<Object> {
    public StringArrayPredicate() {
    }

    @Override
    public boolean test(Object o) {
        return TimeRangeItemAdapter.isValidRange((String[]) o);
    }
}
