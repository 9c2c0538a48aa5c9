/*
 * Adapts ModbusConfigViewModel.logDeviceId to a java.util.function.Consumer by casting each
 * accepted object to Device. An input of any other type throws ClassCastException.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Consumer;

public final class DeviceConsumer implements Consumer {
    public DeviceConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ModbusConfigViewModel.logDeviceId((Device) obj);
    }
}
