/*
 * Predicate that casts each item to FeSettingItemBean and keeps it exactly when
 * WiredNetworkConfigFragment.isValidItem returns true for it.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.FeSettingItemBean;

import java.util.function.Predicate;

public final class FeSettingItemValidityFilter implements Predicate {
    public FeSettingItemValidityFilter() {}

    @Override
    public final boolean test(Object item) {
        return WiredNetworkConfigFragment.isValidItem((FeSettingItemBean) item);
    }
}
