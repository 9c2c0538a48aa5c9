/*
 * Raw Predicate that keeps ICommonSettingData items reporting isItemEnable true; any other element
 * type throws ClassCastException on the cast.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Is item enabled
 */
public final class ItemEnabledFilter implements Predicate {
    public ItemEnabledFilter() {}

    @Override
    public final boolean test(Object object) {
        return ((ICommonSettingData) object).isItemEnable();
    }
}
