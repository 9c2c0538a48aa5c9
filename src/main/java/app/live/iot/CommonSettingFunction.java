/*
 * Function adapter that casts each element to ICommonSettingData and returns
 * LiveBinSettingSignal.castToSettingDataAlt of it. Elements of other types throw
 * ClassCastException.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * 转换
 *
 * */
public final class CommonSettingFunction implements Function {
    public CommonSettingFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinSettingSignal.castToSettingDataAlt((ICommonSettingData) obj);
    }
}
