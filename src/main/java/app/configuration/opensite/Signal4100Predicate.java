/*
 * Accepts only the common setting data that ParamsConfigViewModel.DeviceNameCallback.isSignal4100
 * accepts, wrapping that static check as a java.util.function.Predicate.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * signal 4100
 */
public final class Signal4100Predicate implements Predicate<ICommonSettingData> {
    public Signal4100Predicate() {
    }

    @Override
    public boolean test(ICommonSettingData data) {
        return ParamsConfigViewModel.DeviceNameCallback.isSignal4100(data);
    }
}
