/*
 * Exposes ParamsConfigFragment.isConfigItemMatched as a raw Predicate object for code that filters
 * configuration items.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to ParamsConfigFragment.isConfigItemMatched. Input must be a
 * NetworkConfigItemBean.
 */
public final class ConfigItemMatchedPredicate implements Predicate {
    public ConfigItemMatchedPredicate() {}

    @Override
    public final boolean test(final Object obj) {
        // A cast to any other type throws ClassCastException before the static check runs.
        return ParamsConfigFragment.isConfigItemMatched((NetworkConfigItemBean) obj);
    }
}
