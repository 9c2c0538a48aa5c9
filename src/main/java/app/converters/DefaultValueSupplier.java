/*
 * Supplies whatever LiveHttpConfigService.getDefaultValue returns, on every get call.
 */
package app.converters;

import java.util.function.Supplier;

public final class DefaultValueSupplier implements Supplier {
    @Override
    public final Object get() {
        return LiveHttpConfigService.getDefaultValue();
    }
}
