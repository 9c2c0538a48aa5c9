/*
 * Raw Function that casts its argument to Pair and returns OtaDevUpgradeTaskFragment.firstOfPair
 * for it.
 */
package app.ota.upgrade;

import android.util.Pair;

import java.util.function.Function;

/**
 * firstOfPair
 *
 */
public final class PairToStringFunction implements Function {
    public PairToStringFunction() {
    }

    @Override
    public Object apply(Object o) {
        return OtaDevUpgradeTaskFragment.firstOfPair((Pair) o);
    }
}
