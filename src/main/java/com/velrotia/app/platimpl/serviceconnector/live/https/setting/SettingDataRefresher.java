/*
 * Consumer that casts each element to ICommonSettingData and passes it to
 * SettingSignalHelper.refreshSettingData; other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * 重设置信号属性
 */
public final class SettingDataRefresher implements Consumer {
    public SettingDataRefresher() {
    }

    @Override
    public final void accept(final Object item) {
        SettingSignalHelper.refreshSettingData((ICommonSettingData) item);
    }
}
