/*
 * Function that returns the second element of an android.util.Pair cast to Boolean; a second of
 * another type throws ClassCastException, and a null second passes through.
 */
package app.viewmodel;

import android.util.Pair;

import java.util.function.Function;

/**
 * {@link Function}封装
 */
public final class PairSecondBooleanFunction implements Function {
    public PairSecondBooleanFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return (Boolean) ((Pair) _data).second;
    }
}
