package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Rx function that routes a stream error to onAuthCheckError; its input must be a Throwable.
 */
public final class SetCommonSettingErrorMapper implements kj.o_2 {
    public SetCommonSettingErrorMapper() {}

    @Override
    public final Object apply(Object object) {
        return LiveHttpConfigSettingSignal.onAuthCheckError((Throwable) object);
    }

    public SetCommonSettingErrorMapper(int i) {}
}
