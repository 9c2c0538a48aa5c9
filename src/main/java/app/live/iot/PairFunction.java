/*
 * Function adapter that passes each element, cast to an androidx Pair, to
 * LiveBinSettingSignal.getPairValues and returns its result.
 */
package app.live.iot;

import androidx.core.util.Pair;

import java.util.function.Function;

public final class PairFunction implements Function {
    public PairFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.getPairValues((Pair) obj);
    }
}
