/*
 * Stream map step that narrows an ICommonSettingData to IpSettingInfo through
 * LiveBinNetworkSetting.castToIpSettingInfo and returns exactly what that method yields.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Delegates to castToIpSettingInfo; input must be an ICommonSettingData.
 */
public final class CommonSettingIpMapper implements Function {
    public CommonSettingIpMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinNetworkSetting.castToIpSettingInfo((ICommonSettingData) obj);
    }
}
