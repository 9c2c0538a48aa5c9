/*
 * Keeps only items that ConfigUtils.hasSubItemList accepts, so this check can be passed wherever a
 * Predicate is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * 过滤含子项的配置项
 *
 */
public final class SubItemListPredicate implements Predicate<ICommonSettingData> {
    @Override
    public boolean test(ICommonSettingData item) {
        return ConfigUtils.hasSubItemList(item);
    }
}
