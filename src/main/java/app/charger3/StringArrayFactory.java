/*
 * IntFunction returning a new String array of length i; a negative i throws
 * NegativeArraySizeException.
 */
package app.charger3;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new String[i];
    }
}
