/*
 * Returns LiveHttpConfigService.createDefaultValue() each time get is called, and keeps no state
 * of its own.
 */
package app.converters;

import java.util.function.Supplier;

public final class DefaultValueSupplier2 implements Supplier {
    public DefaultValueSupplier2() {}

    @Override
    public final Object get() {
        return LiveHttpConfigService.createDefaultValue();
    }
}
