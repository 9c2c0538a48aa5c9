package app.battery;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

/**
 * Function that passes its Device argument to LiBatteryMonitorFragment.identityDevice.
 */
public final class DeviceConverter implements Function {
    public DeviceConverter() {}

    @Override
    public Object apply(Object device) {
        return LiBatteryMonitorFragment.identityDevice((Device) device);
    }
}
