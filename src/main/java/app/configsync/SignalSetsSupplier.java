/*
 * Creates a new, empty IpdConfigInfo.SignalSets on every get call, as a
 * java.util.function.Supplier.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Supplier;

public final class SignalSetsSupplier implements Supplier {
    public SignalSetsSupplier() {}

    @Override
    public final Object get() {
        return new IpdConfigInfo.SignalSets();
    }
}
