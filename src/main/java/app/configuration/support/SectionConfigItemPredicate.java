/*
 * Keeps only items that ConfigUtils.isSectionConfigItem accepts, so this check can be passed
 * wherever a Predicate is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * 过滤分组配置项
 *
 */
public final class SectionConfigItemPredicate implements Predicate<ICommonSettingData> {
    @Override
    public boolean test(ICommonSettingData item) {
        return ConfigUtils.isSectionConfigItem(item);
    }
}
