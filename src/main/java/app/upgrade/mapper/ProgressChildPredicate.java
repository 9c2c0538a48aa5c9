/*
 * Predicate that delegates to UpgradeViewModel.hasEquipName for each progress child bean and
 * returns its answer unchanged.
 */
package app.upgrade.mapper;

import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;

import java.util.function.Predicate;

public final class ProgressChildPredicate implements Predicate {
    public boolean test(Object o) {
        return UpgradeViewModel.hasEquipName((ProgressInfoBean.ProgressInfoChildBean) o);
    }
}
