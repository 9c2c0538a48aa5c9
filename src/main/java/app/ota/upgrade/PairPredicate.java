/*
 * Raw Predicate that casts its argument to Pair and returns
 * OtaDevUpgradeTaskFragment.isPairChecked for it.
 */
package app.ota.upgrade;

import android.util.Pair;

import java.util.function.Predicate;

/**
 * isPairChecked
 *
 */
public final class PairPredicate implements Predicate {
    public PairPredicate() {
    }

    @Override
    public boolean test(Object o) {
        return OtaDevUpgradeTaskFragment.isPairChecked((Pair) o);
    }
}
