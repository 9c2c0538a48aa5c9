/*
 * Stateless function that casts its input to Device and returns that device's type id.
 */
package app.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceTypeIdMapper implements Function {
    public DeviceTypeIdMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Device) obj).getDeviceTypeId();
    }
}
