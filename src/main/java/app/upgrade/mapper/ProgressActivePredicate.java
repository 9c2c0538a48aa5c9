/*
 * Predicate that delegates to UpgradeViewModel.isResultUnfinished for each progress child bean. A
 * non-bean input throws ClassCastException.
 */
package app.upgrade.mapper;

import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;

import java.util.function.Predicate;

public final class ProgressActivePredicate implements Predicate {
    public boolean test(Object o) {
        return UpgradeViewModel.isResultUnfinished((ProgressInfoBean.ProgressInfoChildBean) o);
    }
}
