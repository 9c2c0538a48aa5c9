/*
 * A raw Function that casts its argument to Device and returns its device id.
 */
package app.configuration.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceIdMapper implements Function {
    public DeviceIdMapper() {
    }

    @Override
    public Object apply(Object device) {
        return ((Device) device).getDeviceId();
    }
}
