/*
 * Predicate over any object that delegates to TimeRangeItemAdapter.isStringArray.
 */
package app.configsync;

import java.util.function.Predicate;

public final class ItemNodeTypePredicate implements Predicate<Object> {
    public ItemNodeTypePredicate() {
    }

    @Override
    public boolean test(Object o) {
        return TimeRangeItemAdapter.isStringArray(o);
    }
}
