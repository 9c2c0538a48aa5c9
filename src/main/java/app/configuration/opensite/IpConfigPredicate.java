/*
 * A Predicate over ICommonSettingData that delegates to
 * ParamsConfigViewModel.CommonSettingCallback.isSignal8193, so that check can be passed to stream
 * filters as a java.util.function.Predicate.
 */
package app.configuration.opensite;

import app.configuration.opensite.ParamsConfigViewModel.CommonSettingCallback;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * predict for {@link CommonSettingCallback#matchesSignal8193(ICommonSettingData)}
 */
public final class IpConfigPredicate implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData data) {
        return CommonSettingCallback.isSignal8193(data);
    }
}
