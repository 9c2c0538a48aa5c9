package app.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Consumer;

/**
 * Consumer form of MonitorHomeViewModel.notifyDeviceSelected, called once per accepted
 * device.
 */
public final class DeviceConsumer implements Consumer<Device> {
    public DeviceConsumer() {}

    @Override
    public void accept(Device device) {

        MonitorHomeViewModel.notifyDeviceSelected(device);
    }
}
