/*
 * Supplies UnsupportedResults.unsupported() on each get call, taking no input and holding no
 * state.
 */
package app.converters;

import app.renbedor.api.UnsupportedResults;

import java.util.function.Supplier;

public final class DefaultNbSupplier implements Supplier {
    @Override
    public final Object get() {
        return UnsupportedResults.unsupported();
    }
}
