/*
 * Keeps only items that ConfigUtils.isDisplayable accepts, so this check can be passed wherever a
 * Predicate is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * 过滤可显示的配置项
 *
 */
public final class ConfigItemPredicate implements Predicate<ICommonSettingData> {
    @Override
    public boolean test(ICommonSettingData data) {
        return ConfigUtils.isDisplayable(data);
    }
}
