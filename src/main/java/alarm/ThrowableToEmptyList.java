package alarm;

import java.util.ArrayList;

import kj.o_2;

/**
 * Throwable to empty list
 */
public final class ThrowableToEmptyList implements o_2 {
    public ThrowableToEmptyList() {}

    public ThrowableToEmptyList(int i) {}

    /**
     * Ignores its input and returns a new mutable empty ArrayList on every call.
     */
    @Override
    public Object apply(Object obj) {
        return new ArrayList<>();
    }
}
