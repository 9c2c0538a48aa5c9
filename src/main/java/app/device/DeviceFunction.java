/*
 * Wraps Device.convert as a raw Function; any non-Device input throws ClassCastException at the
 * cast.
 */
package app.device;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceFunction implements Function {
    public DeviceFunction() {}

    @Override
    public final Object apply(Object obj) {
        return Device.convert((Device) obj);
    }
}
