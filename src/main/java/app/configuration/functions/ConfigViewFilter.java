/*
 * Raw Predicate that casts each element to ConfigBaseView and keeps it only when
 * ConfigFragment.filterConfigView returns true; any other element throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.customview.ConfigBaseView;
import com.velrotia.app.configuration.ui.ConfigFragment;

import java.util.function.Predicate;

/**
 * Setting item filter
 */
public final class ConfigViewFilter implements Predicate {
    public ConfigViewFilter() {}

    @Override
    public final boolean test(Object object) {
        return ConfigFragment.filterConfigView((ConfigBaseView) object);
    }
}
