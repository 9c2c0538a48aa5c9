/*
 * Raw Function that converts an ICommonSettingData through BinBInterfaceSignal.castSetting and
 * returns the result unchanged; it holds no state, so one instance can be shared.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Delegates to castSetting; input must be an ICommonSettingData.
 */
public final class CommonSettingSignalMapper implements Function {
    public CommonSettingSignalMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BinBInterfaceSignal.castSetting((ICommonSettingData) obj);
    }
}
