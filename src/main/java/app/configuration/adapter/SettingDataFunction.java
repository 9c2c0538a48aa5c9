package app.configuration.adapter;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Maps a setting item to the value from displayGroupName.
 */
public final class SettingDataFunction implements Function {
    public SettingDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return SignalConfigRealtimeInfoViewModel.displayGroupName((ICommonSettingData) obj);
    }
}
