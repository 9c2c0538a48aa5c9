/*
 * Stream predicate that is true when a CheckListItemBean's inner check item allows skipping; null
 * items throw, so filter them first.
 */
package app.configcheck;

import com.velrotia.app.configuration.bean.CheckListItemBean;

import java.util.function.Predicate;

public final class SkipEnabledPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return SiteCheckListFragment.isSkipEnabled((CheckListItemBean) obj);}


    public SkipEnabledPredicate() {
    }
}
