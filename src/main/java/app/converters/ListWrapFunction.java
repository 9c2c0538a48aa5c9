package app.converters;

import java.util.List;

public final class ListWrapFunction implements kj.o_2 {
    public ListWrapFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a List; it is handed to H3 as is.
        return gj.i0_2.H3((List) obj);
    }

    public ListWrapFunction(int i) {}
}
