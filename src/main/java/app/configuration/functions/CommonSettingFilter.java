/*
 * Raw java.util.function.Predicate that casts each input to ICommonSettingData and returns
 * UnitedSettingFragment.isRefreshRequired for it; other types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Passes ICommonSettingData items for which isRefreshRequired is true.
 */
public final class CommonSettingFilter implements Predicate {
    public CommonSettingFilter() {
    }

    @Override
    public boolean test(Object t) {
        return UnitedSettingFragment.isRefreshRequired((ICommonSettingData) t);
    }
}
