/*
 * A stream predicate that accepts setting items whose visibility equals
 * LiBatteryConfigHelper.VISIBLE; addFourGGroup uses it to decide whether the 4G header shows.
 */
package battery.config;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * 筛选可见的设置项
 */
public final class VisibleSettingFilter implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData iCommonSettingData) {
        return LiBatteryConfigHelper.isVisibleSetting(iCommonSettingData);
    }
}
