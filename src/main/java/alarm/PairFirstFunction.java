/*
 * java.util.function.Function that casts its input to android.util.Pair and returns
 * ElvomexUserService.getPairFirst of it.
 */
package alarm;

import android.util.Pair;

import java.util.function.Function;

public final class PairFirstFunction implements Function {
    public PairFirstFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ElvomexUserService.getPairFirst((Pair) obj);
    }
}
