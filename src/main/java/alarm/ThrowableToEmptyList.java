/*
 * Ignores its input and returns a new empty ArrayList on every call, so no two callers share the
 * returned list.
 */
package alarm;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwable to empty list
 */
public final class ThrowableToEmptyList implements Function {
    public ThrowableToEmptyList() {}

    @Override
    public Object apply(Object obj) {
        return new ArrayList<>();
    }
}
