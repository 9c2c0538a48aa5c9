/*
 * A java.util.function.Function that maps ICommonSettingData to IpSettingInfo through
 * CheckChargingViewModel.castToIpSettingInfo, the same conversion parseChargingState applies to
 * every entry.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Function;

public final class SettingToIpInfoFunction implements Function<ICommonSettingData, IpSettingInfo> {
    @Override
    public final IpSettingInfo apply(ICommonSettingData data) {
        return CheckChargingViewModel.castToIpSettingInfo(data);
    }
}
