package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Rx function that hands a stream error to logErrorMessage; its input must be a Throwable.
 */
public final class ErrorRecoveryMapper implements kj.o_2 {
    public ErrorRecoveryMapper() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return RestoringFactorSettingSignal.getThrowableMessage((Throwable) object);
    }

    public ErrorRecoveryMapper(int i) {}
}
