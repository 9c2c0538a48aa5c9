/*
 * Accepts a Device exactly when ResponseParseUtils.hasDeviceTypeId returns true for it, usable
 * wherever a Predicate<Device> is expected.
 */
package app.bin.util;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * 设备过滤器
 */
public final class DeviceFilter implements Predicate<Device> {
    @Override
    public boolean test(Device device) {
        return ResponseParseUtils.hasDeviceTypeId(device);
    }
}
