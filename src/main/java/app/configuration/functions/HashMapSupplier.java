/*
 * Raw Supplier that returns a new, empty HashMap on every get call, never a shared instance.
 */
package app.configuration.functions;

import java.util.HashMap;
import java.util.function.Supplier;

public final class HashMapSupplier implements Supplier {
    public HashMapSupplier() {}

    @Override
    public final Object get() {
        return new HashMap<>();
    }
}
