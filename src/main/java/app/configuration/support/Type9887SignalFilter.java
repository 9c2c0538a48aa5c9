/*
 * Keeps only signal data that SignalSettingHelper.isType9887 accepts, so this check can be passed
 * wherever a Predicate is expected.
 */
package app.configuration.support;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Predicate;

/**
 * 信号配置数据过滤
 *
 */
public final class Type9887SignalFilter implements Predicate<SignalSettingData> {
    @Override
    public boolean test(SignalSettingData data) {
        return SignalSettingHelper.isType9887(data);
    }
}
