package app.configuration.opensite;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * predict for {@link CommonSettingCallback#matchesSignal8193(ICommonSettingData)}
 */
public final class IpConfigPredicate implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData data) {
        return CommonSettingCallback.matchesSignal8193(data);
    }
}
