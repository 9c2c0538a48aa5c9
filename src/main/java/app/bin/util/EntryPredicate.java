/*
 * Adapts BinSpecialSigUtils.isNotDevIdEntry to a raw Predicate over Map.Entry inputs.
 */
package app.bin.util;

import java.util.Map;
import java.util.function.Predicate;

public final class EntryPredicate implements Predicate {
    public EntryPredicate() {}

    @Override
    public final boolean test(Object input) {
        return BinSpecialSigUtils.isNotDevIdEntry((Map.Entry) input);
    }
}
