/*
 * A java.util.function.Predicate over raw Object values. It can filter a stream or collection of
 * Device instances, and each test is delegated to the activity's static check.
 */
package app.site.monitor;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.monitor.LanleRioLiBatteryFindActivity;

import java.util.function.Predicate;

/**
 * Keeps devices accepted by LanleRioLiBatteryFindActivity.isDeviceNameShort; non-Device input throws
 * ClassCastException.
 */
public final class BatteryDevicePredicate
implements Predicate {
    public BatteryDevicePredicate() {
    }

    @Override
    public final boolean test(Object object) {
        return LanleRioLiBatteryFindActivity.isDeviceNameShort((Device)object);
    }
}
