/*
 * Filters Device objects down to those that ElectricityMeterManageViewModel.isElectricityMeter
 * accepts; a non-Device element fails the cast with ClassCastException.
 */
package app.electricity.meter;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class DeviceFilterPredicate implements Predicate {
    public DeviceFilterPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ElectricityMeterManageViewModel.isElectricityMeter((Device) obj);
    }
}
