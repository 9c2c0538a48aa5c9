/*
 * Keeps a Device only when LiveBinMonitorService.isNotBleDevice returns true for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class DeviceFilter implements Predicate {
    public DeviceFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isNotBleDevice;
        // An input that is not a Device throws ClassCastException instead of being filtered out.
        isNotBleDevice = LiveBinMonitorService.isNotBleDevice((Device) obj);
        return isNotBleDevice;
    }
}
