/*
 * Predicate that delegates to the owner view model's hasDeviceType, keeping a device when its type
 * id equals an entry of the captured list; the list entries are compared with the device's type
 * id, not its device id.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;
import java.util.function.Predicate;

public final class DeviceIdFilter implements Predicate {
    public final ModbusConfigViewModel owner;
    public final List deviceIds;

    public DeviceIdFilter(ModbusConfigViewModel owner, List deviceIds) {
        this.owner = owner;
        this.deviceIds = deviceIds;
    }

    @Override
    public final boolean test(Object arg) {
        ModbusConfigViewModel owner = this.owner;
        List deviceIds = this.deviceIds;
        return owner.hasDeviceType((Device) arg, deviceIds);
    }
}
