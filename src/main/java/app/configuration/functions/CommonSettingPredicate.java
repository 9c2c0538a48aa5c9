/*
 * Raw java.util.function.Predicate that casts each input to ICommonSettingData and returns
 * SiteConfigExportFragment.isExportableItem's verdict; other types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Accepts ICommonSettingData items that isExportableItem approves.
 */
public final class CommonSettingPredicate implements Predicate {
    public CommonSettingPredicate() {
    }

    @Override
    public boolean test(Object t) {
        return SiteConfigExportFragment.isExportableItem((ICommonSettingData) t);
    }
}
