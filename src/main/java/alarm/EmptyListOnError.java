package alarm;

import java.util.ArrayList;

import kj.o_2;

public final class EmptyListOnError implements o_2 {
    public EmptyListOnError() {}

    /**
     * Ignores its input and returns a new empty mutable list on every call.
     */
    @Override
    public Object apply(Object t) {
        return new ArrayList<>();
    }

    public EmptyListOnError(int i) {}
}
