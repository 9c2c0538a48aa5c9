/*
 * Stream Function that maps an IpdSettingData to SyncSettingViewModel.getDisplayName; any other
 * input type throws ClassCastException.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Function;

public final class IpdSettingMapper implements Function {
    public IpdSettingMapper() {}

    @Override
    public final Object apply(Object obj) {
        return SyncSettingViewModel.getDisplayName((IpdSettingData) obj);
    }
}
