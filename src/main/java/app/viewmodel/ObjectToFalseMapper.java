/*
 * Function that ignores its input, null included, and always returns Boolean false.
 */
package app.viewmodel;

import java.util.function.Function;

public final class ObjectToFalseMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return Boolean.valueOf(false);
    }
}
