package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class SettingValueFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Maps each element through CommunicationNetworkViewModel.castDeliverServerData; every element
        // must be an ICommonSettingData.
        return CommunicationNetworkViewModel.castDeliverServerData((ICommonSettingData) obj);
    }
}
