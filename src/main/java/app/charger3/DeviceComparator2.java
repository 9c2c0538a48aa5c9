/*
 * Orders Device objects by delegating each comparison to LiveBinMonitorService.compareDevices and
 * returning its result unchanged.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.Comparator;

public final class DeviceComparator2 implements Comparator {
    public DeviceComparator2() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int compareDevices;
        // Both arguments must be Device instances, or the casts throw ClassCastException.
        compareDevices = LiveBinMonitorService.compareDevices((Device) first, (Device) second);
        return compareDevices;
    }
}
