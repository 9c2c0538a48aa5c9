/*
 * A raw Function that casts its argument to Device and returns getOrgDevName(); a non-Device
 * argument throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceOrgNameMapper implements Function {
    public DeviceOrgNameMapper() {
    }

    @Override
    public Object apply(Object device) {
        return ((Device) device).getOrgDevName();
    }
}
