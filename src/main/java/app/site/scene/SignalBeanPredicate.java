/*
 * Predicate that casts each element to OpenSiteSignalBean and returns
 * SiteSceneFragment.hasSiteInfo for it; other types throw ClassCastException.
 */
package app.site.scene;

import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;

import java.util.function.Predicate;

public final class SignalBeanPredicate implements Predicate {
    @Override
    public final boolean test(Object bean) {
        return SiteSceneFragment.hasSiteInfo((OpenSiteSignalBean) bean);
    }
}
