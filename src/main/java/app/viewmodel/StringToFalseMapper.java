/*
 * Function that disregards its argument, whatever its type, and returns Boolean false.
 */
package app.viewmodel;

import java.util.function.Function;

public final class StringToFalseMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return Boolean.valueOf(false);
    }
}
