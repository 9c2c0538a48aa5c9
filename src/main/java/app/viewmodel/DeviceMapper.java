package app.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

/**
 * Stateless function that delegates to LiBatteryDeviceViewModel.convertDevice. The input must be a
 * Device.
 */
public final class DeviceMapper implements Function {
    public DeviceMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiBatteryDeviceViewModel.convertDevice((Device) obj);
    }
}
