/*
 * RxJava mapper that passes each OpenSitePmSignalSet to helper.mapPmSignalSet with the signal name
 * fixed at construction. The same helper and name are used for every item mapped.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;

import io.reactivex.rxjava3.functions.Function;

/**
 * pm设备信号映射
 */
public final class PmSignalMapper implements Function {
    public final SettingSignalHelper helper;
    public final String signalName;

    public PmSignalMapper(final SettingSignalHelper helper, final String signalName) {
        this.helper = helper;
        this.signalName = signalName;
    }

    @Override
    public final Object apply(final Object set) {
        return helper.mapPmSignalSet((OpenSitePmSignalSet) set, signalName);
    }
}
