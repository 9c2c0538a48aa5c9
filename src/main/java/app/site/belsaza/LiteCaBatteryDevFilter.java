/*
 * Adapts LanleRioLiteCaDevListActivity.hasCommonFlag to a raw, stateless
 * java.util.function.Predicate, so a stream filter keeps the items for which it returns true.
 */
package app.site.belsaza;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Predicate;

public final class LiteCaBatteryDevFilter implements Predicate {
    public LiteCaBatteryDevFilter() {
    }

    /**
     * Elements that are not LiBatteryDeviceItem throw ClassCastException before
     * hasCommonFlag runs.
     */
    @Override
    public final boolean test(Object obj) {
        return LanleRioLiteCaDevListActivity.hasCommonFlag((LiBatteryDeviceItem) obj);
    }
}
