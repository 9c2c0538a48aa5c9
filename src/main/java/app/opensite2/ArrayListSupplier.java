/*
 * Supplier that builds a new, empty ArrayList on each get call, so callers never share one.
 */
package app.opensite2;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new ArrayList();
    }
}
