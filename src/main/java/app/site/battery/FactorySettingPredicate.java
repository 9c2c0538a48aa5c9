/*
 * Predicate that accepts a LiBatteryDeviceItem whenever LanleRioFactorySettingActivity.isSupported
 * does, so device lists can be filtered by factory-setting support; other element types fail the
 * cast.
 */
package app.site.battery;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.LanleRioFactorySettingActivity;

import java.util.function.Predicate;

public final class FactorySettingPredicate implements Predicate {
    public FactorySettingPredicate() {}

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LanleRioFactorySettingActivity.isSupported((LiBatteryDeviceItem) obj);
    }
}
