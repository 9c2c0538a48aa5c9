/*
 * Casts both arguments to Device and returns what LiBatteryMonitorFragment.mergeKeepFirst gives
 * for the existing and replacement pair.
 */
package app.battery;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.BinaryOperator;

public final class DeviceMerger implements BinaryOperator {
    public DeviceMerger() {}

    @Override
    public Object apply(Object existing, Object replacement) {
        return LiBatteryMonitorFragment.mergeKeepFirst((Device) existing, (Device) replacement);
    }
}
