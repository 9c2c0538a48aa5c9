/*
 * Converts each ICommonSettingData to SignalSettingData through
 * SignalSettingHelper.asSignalSettingData, so the conversion can be passed wherever a Function
 * from one type to the other is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

/**
 * 转换为信号配置数据
 *
 */
public final class ConfigItemMapper implements Function<ICommonSettingData, SignalSettingData> {
    @Override
    public SignalSettingData apply(ICommonSettingData item) {
        return SignalSettingHelper.asSignalSettingData(item);
    }
}
