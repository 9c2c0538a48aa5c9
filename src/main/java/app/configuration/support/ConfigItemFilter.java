/*
 * Keeps only items that SignalSettingHelper.isSignalSettingData accepts, so this check can be
 * passed wherever a Predicate is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * 过滤信号配置数据
 *
 */
public final class ConfigItemFilter implements Predicate<ICommonSettingData> {
    @Override
    public boolean test(ICommonSettingData item) {
        return SignalSettingHelper.isSignalSettingData(item);
    }
}
