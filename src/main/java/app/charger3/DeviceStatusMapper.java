/*
 * Function that casts its argument to Device and returns the result of
 * LiveBinMonitorService.toEnergyRoutingBoard for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceStatusMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.toEnergyRoutingBoard((Device) obj);
    }
}
