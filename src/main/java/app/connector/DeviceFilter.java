/*
 * Predicate that casts each element to Device and returns
 * LiBatteryMonitorService.isFactorySettingDevice for it; non-Device input throws
 * ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

/**
 * 方法引用
 */
public final class DeviceFilter implements Predicate {
    public DeviceFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiBatteryMonitorService.isFactorySettingDevice((Device) obj);
    }
}
