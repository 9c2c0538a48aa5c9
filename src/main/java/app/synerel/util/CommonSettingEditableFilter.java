/*
 * Predicate that keeps the settings HttpDeviceParseUtil.isNotSectionItem accepts.
 */
package app.synerel.util;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingEditableFilter implements Predicate {
    public CommonSettingEditableFilter() {}

    @Override
    public final boolean test(Object commonSettingData) {
        // Raw Predicate: an input that is not ICommonSettingData throws ClassCastException.
        return HttpDeviceParseUtil.isNotSectionItem((ICommonSettingData) commonSettingData);
    }
}
