/*
 * Returns the result of SignalSettingService.buildEmptyRequest each time get is called.
 */
package app.charger3;

import java.util.function.Supplier;

public final class DefaultValueSupplier implements Supplier {
    public DefaultValueSupplier() {}

    @Override
    public final Object get() {
        return SignalSettingService.buildEmptyRequest();
    }
}
