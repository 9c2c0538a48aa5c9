package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * Consumer that hands each element to CommunicationNetworkViewModel.setFeParamTitle; every
 * element must be an ICommonSettingData or the cast throws.
 */
public final class SettingConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CommunicationNetworkViewModel.setFeParamTitle((ICommonSettingData) obj);
    }
}
