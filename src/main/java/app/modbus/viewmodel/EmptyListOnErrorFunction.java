/*
 * Turns any Throwable into an empty immutable list, so an RxJava error step can replace a failure
 * with no results.
 */
package app.modbus.viewmodel;

import io.reactivex.rxjava3.functions.Function;
import java.util.Collections;

public final class EmptyListOnErrorFunction implements Function {
    public EmptyListOnErrorFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return Collections.emptyList();
    }
}
