/*
 * Adapts ResponseParseUtils.parseDevNo into a ToIntFunction, so each Device maps to its device
 * number parsed as an int.
 */
package app.bin.util;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.ToIntFunction;

public final class DeviceNoExtractor implements ToIntFunction<Device> {
    public DeviceNoExtractor() {}

    @Override
    public int applyAsInt(Device value) {
        return ResponseParseUtils.parseDevNo(value);
    }
}
