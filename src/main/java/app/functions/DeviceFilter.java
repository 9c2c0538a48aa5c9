package app.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * Predicate form of MonitorHomeViewModel.isInterestedDeviceType, used to filter Device streams.
 */
public final class DeviceFilter implements Predicate<Device> {
    public DeviceFilter() {}

    @Override
    public boolean test(Device device) {
        return MonitorHomeViewModel.isInterestedDeviceType(device);
    }
}
