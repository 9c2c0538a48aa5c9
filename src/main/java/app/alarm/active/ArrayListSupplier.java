package app.alarm.active;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Supplies a new empty ArrayList on every call.
 */
public final class ArrayListSupplier implements Supplier {
    public ArrayListSupplier() {
    }

    @Override
    public final Object get() {
        return new ArrayList();
    }
}
