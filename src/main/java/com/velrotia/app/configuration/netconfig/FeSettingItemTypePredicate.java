/*
 * Raw Predicate that casts each argument to FeSettingItemBean and tests it with
 * DeviceRouterSettingViewModel.matchesSettingItemType; other types throw ClassCastException.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.FeSettingItemBean;

import java.util.function.Predicate;

public final class FeSettingItemTypePredicate implements Predicate {

    public FeSettingItemTypePredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return DeviceRouterSettingViewModel.matchesSettingItemType((FeSettingItemBean) obj);
    }
}
