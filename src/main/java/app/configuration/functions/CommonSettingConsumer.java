/*
 * Applies ConnectWlanSettingAdapter.syncTempValue to each ICommonSettingData it receives; inputs
 * of any other type fail the cast.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * Consumer
 */
public final class CommonSettingConsumer implements Consumer {
    public CommonSettingConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ConnectWlanSettingAdapter.syncTempValue((ICommonSettingData) obj);
    }
}
