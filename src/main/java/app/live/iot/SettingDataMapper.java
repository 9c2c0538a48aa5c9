/*
 * Raw function adapter that casts its argument to ICommonSettingData and returns
 * LiveBinSettingSignal.castSettingDataForward applied to it.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class SettingDataMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.castSettingDataForward((ICommonSettingData) obj);
    }
}
