/*
 * Raw Predicate whose test result is ConnectWlanSettingAdapter.isVisible for the cast
 * ICommonSettingData; any other input type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingPredicate2 implements Predicate {
    public CommonSettingPredicate2() {}

    @Override
    public final boolean test(Object setting) {
        return ConnectWlanSettingAdapter.isVisible((ICommonSettingData) setting);
    }
}
