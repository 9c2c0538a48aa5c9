/*
 * ToIntFunction that casts each element to Device and returns the int computed by
 * LiBatteryMonitorService.deviceIdOf for it.
 */
package app.connector;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.ToIntFunction;

/**
 * 方法引用
 */
public final class DeviceIdFunction implements ToIntFunction {
    public DeviceIdFunction() {
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return LiBatteryMonitorService.deviceIdOf((Device) obj);
    }
}
