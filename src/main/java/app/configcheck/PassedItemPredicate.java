/*
 * Stream predicate that is true when a CheckListItemBean's check status is 2; null items throw, so
 * filter them out first.
 */
package app.configcheck;

import com.velrotia.app.configuration.bean.CheckListItemBean;

import java.util.function.Predicate;

public final class PassedItemPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return SiteCheckListFragment.isPassed((CheckListItemBean) obj);}


    public PassedItemPredicate() {
    }
}
