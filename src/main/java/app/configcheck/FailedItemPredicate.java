/*
 * Stream predicate that is true when a CheckListItemBean's check status is -1; a null item throws,
 * so filter nulls out first.
 */
package app.configcheck;

import com.velrotia.app.configuration.bean.CheckListItemBean;

import java.util.function.Predicate;

public final class FailedItemPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return SiteCheckListFragment.isCheckFailed((CheckListItemBean) obj);}


    public FailedItemPredicate() {
    }
}
