/*
 * Untyped Function that casts each element to ICommonSettingData and returns
 * CommunicationNetworkViewModel.filterDhcpSettingData's result.
 */
package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class CommonSettingMapper implements Function {
    @Override
    public Object apply(Object data) {
        return CommunicationNetworkViewModel.filterDhcpSettingData((ICommonSettingData) data);
    }
}
