/*
 * Adapts BinSpecialSigUtils.hasNonZeroValueEntry to a raw Predicate over Map.Entry inputs.
 */
package app.bin.util;

import java.util.Map;
import java.util.function.Predicate;

public final class EntryFilterPredicate implements Predicate {
    public EntryFilterPredicate() {}

    @Override
    public final boolean test(Object input) {
        return BinSpecialSigUtils.hasNonZeroValueEntry((Map.Entry) input);
    }
}
