/*
 * Comparator that orders Device objects by delegating to LiveBinMonitorService.compareDevices;
 * both arguments must be Device instances or the cast fails.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.Comparator;

public final /* synthetic */ class DeviceComparator implements Comparator {
    public DeviceComparator() {}

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return LiveBinMonitorService.compareDevices((Device) first, (Device) second);
    }
}
