package alarm;

import android.util.Pair;

import java.util.function.Function;

public final class PairConverter implements Function {
    public PairConverter() {}

    /**
     * Returns what getPairFirst yields for the pair. Input must be an android Pair.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.getPairFirst((Pair) t);
    }
}
