/*
 * Filter adapter that keeps only the settings BatteryUnitedSettingFragment.isResetItem accepts; an
 * element that is not ICommonSettingData throws ClassCastException at the cast.
 */
package app.site.battery;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingPredicate implements Predicate {
    public CommonSettingPredicate() {}

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return BatteryUnitedSettingFragment.isResetItem((ICommonSettingData) obj);
    }
}
