/*
 * Stream predicate that casts each element to ICommonSettingData and keeps it when
 * CommonSettingViewModel.isTargetSignal accepts it.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingPredicate implements Predicate {
    public CommonSettingPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return CommonSettingViewModel.isTargetSignal((ICommonSettingData) obj);
    }
}
