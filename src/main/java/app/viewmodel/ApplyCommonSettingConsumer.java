/*
 * Adapts a static ConnectWlanSettingViewModel call to the raw java.util.function.Consumer
 * interface, so it can be passed anywhere a Consumer callback is expected.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * Passes each ICommonSettingData to ConnectWlanSettingViewModel.fillIpSettingInfo and returns
 * nothing.
 */
public final class ApplyCommonSettingConsumer implements Consumer {
    public ApplyCommonSettingConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // Because the Consumer is raw, any Object gets in, and an argument that is not an
        // ICommonSettingData fails here with a ClassCastException.
        ConnectWlanSettingViewModel.fillIpSettingInfo((ICommonSettingData) obj);
    }
}
