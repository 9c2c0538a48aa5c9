/*
 * A Consumer that casts each element to ICommonSettingData and passes it to
 * SettingSignalHelper.idAsString; other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

public final class SettingDataSecondaryConsumer implements Consumer {
    public SettingDataSecondaryConsumer() {
    }

    @Override
    public void accept(Object iCommonSettingData) {
        SettingSignalHelper.idAsString((ICommonSettingData) iCommonSettingData);
    }
}
