/*
 * Supplier whose every get call returns what LiveBinPlatformService.emptyBytes() produces; it
 * keeps no state.
 */
package app.charger3;

import java.util.function.Supplier;

public final class DefaultSupplier implements Supplier {
    public DefaultSupplier() {}

    @Override // java.util.function.Supplier
    public final Object get() {
        return LiveBinPlatformService.emptyBytes();
    }
}
