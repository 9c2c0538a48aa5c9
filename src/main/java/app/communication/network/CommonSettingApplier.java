/*
 * Consumer over ICommonSettingData that passes each item to the static
 * CommunicationNetworkViewModel.copyTempValue; elements of any other type throw
 * ClassCastException.
 */
package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

public final class CommonSettingApplier implements Consumer {
    public CommonSettingApplier() {}

    @Override
    public final void accept(Object obj) {
        CommunicationNetworkViewModel.copyTempValue((ICommonSettingData) obj);
    }
}
