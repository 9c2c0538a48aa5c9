package alarm;

import android.util.Pair;

import java.util.function.Function;

public final class PairConverter implements Function {
    public PairConverter() {}

    /**
     * Returns what getPairFirstValue yields for the pair. Input must be an android Pair.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.getPairFirstValue((Pair) t);
    }

    public PairConverter(int i) {}
}
