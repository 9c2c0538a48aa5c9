/*
 * Plain Java function that reads the first element of an android Pair and returns it cast to
 * String.
 */
package app.viewmodel;

import android.util.Pair;

import java.util.function.Function;

public final class PairFirstMapper implements Function {
    public PairFirstMapper() {}

    @Override
    public final Object apply(Object obj) {
        return (String) ((Pair) obj).first;
    }
}
