/*
 * Casts each object to Device and returns LiBatteryTestActivity.passThroughDevice of it, for use
 * in java.util.function mappings.
 */
package app.battery;

import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class TestActivityFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiBatteryTestActivity.passThroughDevice((Device) obj);
    }
}
