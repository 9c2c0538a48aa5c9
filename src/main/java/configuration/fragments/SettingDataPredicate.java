package configuration.fragments;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Keeps items that UnitedSettingFragment.isSecondAuthItem accepts. Any element that is not an
 * ICommonSettingData throws ClassCastException.
 */
public final class SettingDataPredicate implements Predicate {
    public SettingDataPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return UnitedSettingFragment.isSecondAuthItem((ICommonSettingData) obj);
    }
}
