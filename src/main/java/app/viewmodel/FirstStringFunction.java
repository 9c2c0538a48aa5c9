/*
 * Takes the first element of an android.util.Pair as a String; if first is not a String, the cast
 * throws.
 */
package app.viewmodel;

import android.util.Pair;

import java.util.function.Function;

public final class FirstStringFunction implements Function {
    public FirstStringFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (String) ((Pair) obj).first;
    }
}
