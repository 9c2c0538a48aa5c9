/*
 * Device predicate that returns HttpDeviceParseUtil.isSampleDevice for each tested device, so
 * stream filters can reuse that check.
 */
package app.synerel.util;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Predicate;

public final class SampleDevicePredicate implements Predicate<Device> {
    @Override
    public final boolean test(Device device) {
        return HttpDeviceParseUtil.isSampleDevice(device);
    }
}
