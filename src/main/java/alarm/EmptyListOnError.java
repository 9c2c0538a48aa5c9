/*
 * RxJava Function that ignores its input and returns a new mutable empty ArrayList on every call.
 */
package alarm;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyListOnError implements Function {
    public EmptyListOnError() {}

    @Override
    public Object apply(Object t) {
        return new ArrayList<>();
    }
}
