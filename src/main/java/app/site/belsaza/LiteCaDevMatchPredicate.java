/*
 * Adapts LanleRioLiteCaDevListActivity.isFourGLi to a raw, stateless java.util.function.Predicate,
 * so a stream filter keeps the LiBatteryDeviceItem elements for which it returns true.
 */
package app.site.belsaza;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Predicate;

public final class LiteCaDevMatchPredicate implements Predicate {
    public LiteCaDevMatchPredicate() {
    }

    /**
     * Elements that are not LiBatteryDeviceItem throw ClassCastException before isFourGLi
     * runs.
     */
    @Override
    public final boolean test(Object obj) {
        return LanleRioLiteCaDevListActivity.isFourGLi((LiBatteryDeviceItem) obj);
    }
}
