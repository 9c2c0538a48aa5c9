/*
 * A Predicate over ICommonSettingData whose result for each item is exactly that of
 * ParamsConfigViewModel.DeviceNameCallback.isSignal8239 for the same item.
 */
package app.configuration.opensite;

import app.configuration.opensite.ParamsConfigViewModel.DeviceNameCallback;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * predicate for {@link DeviceNameCallback#matchesSignal8239}
 */
public final class CommonSettingPredicate implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData data) {
        return DeviceNameCallback.isSignal8239(data);
    }
}
