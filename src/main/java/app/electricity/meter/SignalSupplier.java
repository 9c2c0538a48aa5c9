/*
 * Supplier that returns the same DeviceSignalGroup, fixed at construction, on every get, which
 * fits the Supplier slot that SignalApplyFunction passes on.
 */
package app.electricity.meter;

import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;

import java.util.function.Supplier;

public final class SignalSupplier implements Supplier {

    public final DeviceSignalGroup signalGroup;

    public SignalSupplier(DeviceSignalGroup deviceSignalGroup) {
        this.signalGroup = deviceSignalGroup;
    }

    @Override
    public final Object get() {
        return this.signalGroup;
    }
}
