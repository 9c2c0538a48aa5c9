/*
 * RxJava function that casts its input to OpenSitePmSignalSet and returns
 * SettingSignalHelper.fromPmSignalSet of it; other input types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;
import io.reactivex.rxjava3.functions.Function;

public final class PmSignalSetMapper implements Function {
    public PmSignalSetMapper() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return SettingSignalHelper.fromPmSignalSet((OpenSitePmSignalSet) object);
    }
}
