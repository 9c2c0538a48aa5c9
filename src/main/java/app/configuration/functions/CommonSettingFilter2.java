/*
 * Raw Predicate that keeps ICommonSettingData items that SiteConfigExportFragment.isEditableItem
 * accepts; any other element type fails the cast with ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingFilter2 implements Predicate {
    public CommonSettingFilter2() {}

    @Override
    public final boolean test(Object object) {
        return SiteConfigExportFragment.isEditableItem((ICommonSettingData) object);
    }
}
