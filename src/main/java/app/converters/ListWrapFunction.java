package app.converters;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public final class ListWrapFunction implements kj.o_2 {
    public ListWrapFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a List; it is handed to H3 as is.
        return Observable.just((List) obj);
    }

    public ListWrapFunction(int i) {}
}
