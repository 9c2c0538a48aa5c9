/*
 * A raw Predicate that casts each argument to NormalBusinessItem and accepts it only when its id
 * is "104"; scrollToFirstItem104 uses it to find the open-site row.
 */
package app.site.business;

import com.velrotia.app.configuration.bean.NormalBusinessItem;

import java.util.function.Predicate;

public final class NormalBusinessFilter implements Predicate {
    public NormalBusinessFilter() {
    }

    @Override
    public final boolean test(Object arg) {
        return SiteBusinessFragment.isItem104Filter((NormalBusinessItem)arg);
    }
}
