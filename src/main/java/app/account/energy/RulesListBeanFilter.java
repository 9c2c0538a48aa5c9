/*
 * Raw java.util.function.Predicate that keeps the RulesBean.ListBean items for which
 * ElvomexRennoRelService.isPresetRole holds; other element types throw ClassCastException.
 */
package app.account.energy;

import com.velrotia.app.platform.rennorel.bean.RulesBean;

import java.util.function.Predicate;

public final class RulesListBeanFilter implements Predicate {
    public RulesListBeanFilter() {}

    @Override
    public final boolean test(Object obj) {
        return ElvomexRennoRelService.isPresetRole((RulesBean.ListBean) obj);
    }
}
