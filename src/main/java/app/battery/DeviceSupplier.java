/*
 * Supplies a newly constructed Device on every get() call, so callers never share an instance.
 */
package app.battery;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Supplier;

public final class DeviceSupplier implements Supplier {
    public DeviceSupplier() {}

    @Override
    public final Object get() {
        return new Device();
    }
}
