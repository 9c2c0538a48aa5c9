package app.alarm.active;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Supplies a new empty ArrayList on every call. The int argument is ignored.
 */
public final class ArrayListSupplier implements Supplier {
    public ArrayListSupplier() {
    }

    public ArrayListSupplier(int i) {
    }

    @Override
    public final Object get() {
        return new ArrayList();
    }
}
