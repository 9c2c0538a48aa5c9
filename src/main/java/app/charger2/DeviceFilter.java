/*
 * Accepts a Device only when ChargerSignalAdapter.isGunDevice accepts it; any other input fails
 * the Device cast.
 */
package app.charger2;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class DeviceFilter implements Predicate {
    public DeviceFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ChargerSignalAdapter.isGunDevice((Device) obj);
    }
}
