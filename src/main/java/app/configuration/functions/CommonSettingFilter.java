package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Passes ICommonSettingData items for which isRefreshRequired is true; the int argument is
 * ignored.
 */
public final class CommonSettingFilter implements Predicate {
    public CommonSettingFilter() {
    }

    public CommonSettingFilter(int i) {
    }

    @Override
    public boolean test(Object t) {
        return UnitedSettingFragment.isRefreshRequired((ICommonSettingData) t);
    }
}
