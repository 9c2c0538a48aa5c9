/*
 * Adapts SetCommonSettingCallBack.needsRestart to a java.util.function.Predicate, so a stream
 * filter keeps only the settings that check accepts.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Common settings filter
 */
public final class CommonSettingFilter implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData data) {
        return SetCommonSettingCallBack.needsRestart(data);
    }
}
