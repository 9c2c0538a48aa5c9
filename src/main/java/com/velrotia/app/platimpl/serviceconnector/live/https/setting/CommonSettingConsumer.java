/*
 * Consumer that casts each input to ICommonSettingData and passes it to
 * SettingSignalHelper.handleSettingItem; input of another type fails the cast.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

public final class CommonSettingConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
        SettingSignalHelper.handleSettingItem((ICommonSettingData) t);
    }
}
