package app.charger3;

import java.util.function.Supplier;

/**
 * Each get() call asks LiveBinPlatformService.emptyBytes for a value. Nothing is cached here.
 */
public final class ValueSupplier implements Supplier {
    public ValueSupplier() {}

    @Override // java.util.function.Supplier
    public final Object get() {
        return LiveBinPlatformService.emptyBytes();
    }
}
