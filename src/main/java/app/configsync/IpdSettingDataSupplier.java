/*
 * Creates a new, empty IpdSettingData on every get call, as a java.util.function.Supplier.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Supplier;

public final class IpdSettingDataSupplier implements Supplier {
    public IpdSettingDataSupplier() {}

    @Override
    public final Object get() {
        return new IpdSettingData();
    }
}
