package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;

/**
 * Rx function that converts an OpenSitePmSignalSet via fromPmSignalSet; other input types throw.
 */
public final class PmSignalSetMapper implements kj.o_2 {
    public PmSignalSetMapper() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return SettingSignalHelper.fromPmSignalSet((OpenSitePmSignalSet) object);
    }

    public PmSignalSetMapper(int i) {}
}
