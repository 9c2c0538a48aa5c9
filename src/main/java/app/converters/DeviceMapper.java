/*
 * Maps each Device to the Device returned by ConfigPathProvider.mapDevice, as a stateless JDK
 * Function.
 */
package app.converters;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceMapper implements Function<Device, Device> {
    @Override
    public Device apply(Device device) {
        return ConfigPathProvider.mapDevice(device);
    }
}
