package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Passes a Boolean to IpdConfigSettingSignal.mapBackupResult; the int constructor argument is
 * unused.
 */
public final class BooleanResultMapper implements o_2 {
    public BooleanResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return IpdConfigSettingSignal.mapBackupResult((Boolean) obj);
    }

    public BooleanResultMapper(int i) {}
}
