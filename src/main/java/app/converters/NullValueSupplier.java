/*
 * Supplies UnsupportedResults.unsupported() on every get call, and keeps no state between calls.
 */
package app.converters;

import app.renbedor.api.UnsupportedResults;

import java.util.function.Supplier;

public final class NullValueSupplier implements Supplier {
    public NullValueSupplier() {}

    @Override
    public final Object get() {
        return UnsupportedResults.unsupported();
    }
}
