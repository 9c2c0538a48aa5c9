/*
 * RxJava mapping function that ignores the error it receives and always returns a new, empty
 * ArrayList.
 */
package app.opensite.util;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyListErrorHandler implements Function {
    public EmptyListErrorHandler() {
    }

    @Override
    public final Object apply(Object error) {
        return new ArrayList();
    }
}
