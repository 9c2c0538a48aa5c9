/*
 * Raw-typed consumer that onSwitchClicked passes to forEach over the visible items. It casts each
 * element to ICommonSettingData and calls CommonSettingAdapter.syncTempValue, which leaves the
 * switch item's temp value unchanged.
 */
package app.alarm.ui;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * 开关切换时，用value重置tempValue字段.
 */
public final class TempValueResetConsumer implements Consumer {
    /**
     * constructor.
     */
    public TempValueResetConsumer() {
    }

    @Override
    public final void accept(final Object data) {
        CommonSettingAdapter.syncTempValue((ICommonSettingData) data);
    }
}
