/*
 * Supplier with no state of its own whose get returns LiveBinPlatformService.emptyBytes().
 */
package app.charger3;

import java.util.function.Supplier;

public final class ConfigDataSupplier implements Supplier {
    @Override
    public final Object get() {
        return LiveBinPlatformService.emptyBytes();
    }
}
