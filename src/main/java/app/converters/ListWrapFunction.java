/*
 * Turns a List into an Observable that emits just that list. A null input makes Observable.just
 * throw NullPointerException.
 */
package app.converters;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ListWrapFunction implements Function {
    public ListWrapFunction() {}

    @Override
    public final Object apply(Object obj) {
        return Observable.just((List) obj);
    }
}
