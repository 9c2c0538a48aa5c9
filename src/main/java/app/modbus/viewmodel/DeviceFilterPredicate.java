/*
 * Tests each Device by calling hasCommFault on the captured view model with the list given at
 * construction, so a device stream can be filtered against that list. A non-Device input fails the
 * cast.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.List;
import java.util.function.Predicate;

public final class DeviceFilterPredicate implements Predicate {
    public final ModbusConfigViewModel viewModel;
    public final List list;

    public DeviceFilterPredicate(ModbusConfigViewModel modbusConfigViewModel, List list) {
        this.viewModel = modbusConfigViewModel;
        this.list = list;
    }

    @Override
    public final boolean test(Object obj) {
        return this.viewModel.hasCommFault((Device) obj, this.list);
    }
}
