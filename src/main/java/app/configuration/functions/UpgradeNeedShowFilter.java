/*
 * Raw Predicate that keeps UpgradePackageInfo entries whose isNeedShow is true; any other element
 * type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import java.util.function.Predicate;

/**
 * Upgrade information required for display
 */
public final class UpgradeNeedShowFilter implements Predicate {
    public UpgradeNeedShowFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ((UpgradePackageInfo) obj).isNeedShow();
    }
}
