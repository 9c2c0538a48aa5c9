package app.mapper;

import app.opensite.ResultSource;

/**
 * Input must be a ResultSource; the result comes from queryCapacitySettingValue.
 */
public final class DeviceContextMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ResultSource resultSource = (ResultSource) obj;
        return PileSignalSettingViewModel.querySettingItemsFromAsset(resultSource);
    }
}
