/*
 * Predicate that keeps UpgradeInfoBean items whose isChecked returns true.
 */
package app.upgrade.mapper;

import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.util.function.Predicate;

public final class UpgradeInfoPredicate implements Predicate {
    public boolean test(Object o) {
        return ((UpgradeInfoBean) o).isChecked();
    }
}
