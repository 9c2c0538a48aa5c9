package app.site.belsaza;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Predicate;

/**
 * Lets a stream filter call LanleRioLiteCaDevListActivity.isDeviceMatched on each Device element.
 */
public final class DeviceMatchPredicate implements Predicate {
    public DeviceMatchPredicate() {
    }

    /**
     * Passes each element to LanleRioLiteCaDevListActivity.handleDeviceItem; elements that are not
     * LiBatteryDeviceItem throw ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        // Elements that are not Device throw ClassCastException.
        return LanleRioLiteCaDevListActivity.isDeviceMatched((Device) obj);
    }
}
