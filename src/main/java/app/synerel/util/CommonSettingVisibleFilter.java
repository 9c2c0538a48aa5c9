/*
 * Predicate that keeps the settings HttpDeviceParseUtil.isOpenSetData accepts.
 */
package app.synerel.util;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingVisibleFilter implements Predicate {
    public CommonSettingVisibleFilter() {}

    @Override
    public final boolean test(Object commonSettingData) {
        // Raw Predicate: an input that is not ICommonSettingData throws ClassCastException.
        return HttpDeviceParseUtil.isOpenSetData((ICommonSettingData) commonSettingData);
    }
}
