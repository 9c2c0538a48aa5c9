/*
 * Raw function adapter that casts its argument to ICommonSettingData and returns
 * LiveBinSettingSignal.castSettingDataAlt applied to it.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class SignalDataMapper2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.castSettingDataAlt((ICommonSettingData) obj);
    }
}
