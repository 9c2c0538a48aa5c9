/*
 * Consumer that casts each element to ICommonSettingData and passes it to
 * SettingSignalHelper.updateSettingData; other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * 更新设置信号属性2
 */
public final class SettingDataConsumer2 implements Consumer {
    public SettingDataConsumer2() {
    }

    @Override
    public final void accept(final Object bean) {
        SettingSignalHelper.updateSettingData((ICommonSettingData) bean);
    }
}
