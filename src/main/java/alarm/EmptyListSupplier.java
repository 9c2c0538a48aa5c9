/*
 * Casts the argument to String, then ignores it and returns a new empty ArrayList on every call.
 */
package alarm;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListSupplier implements Function {
    public EmptyListSupplier() {}

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return new ArrayList();
    }
}
