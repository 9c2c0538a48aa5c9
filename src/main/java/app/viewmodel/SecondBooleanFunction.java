/*
 * Takes the second element of an android.util.Pair as a Boolean; a null second passes through as
 * null.
 */
package app.viewmodel;

import android.util.Pair;

import java.util.function.Function;

public final class SecondBooleanFunction implements Function {
    public SecondBooleanFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (Boolean) ((Pair) obj).second;
    }
}
