/*
 * Maps a Device to its getDeviceName value, so it can be used wherever a
 * java.util.function.Function is expected.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceNameFunction implements Function {
    public DeviceNameFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Device) obj).getDeviceName();
    }
}
