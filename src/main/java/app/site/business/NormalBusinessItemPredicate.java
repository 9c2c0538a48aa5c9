/*
 * Predicate form of SiteBusinessFragment.isFactorySettingFilter; every tested object must be a
 * NormalBusinessItem, or the cast throws.
 */
package app.site.business;

import com.velrotia.app.configuration.bean.NormalBusinessItem;

import java.util.function.Predicate;

public final class NormalBusinessItemPredicate implements Predicate {
    public NormalBusinessItemPredicate() {}

    @Override public final boolean test(Object o) { return SiteBusinessFragment.isFactorySettingFilter((NormalBusinessItem) o); }
}
