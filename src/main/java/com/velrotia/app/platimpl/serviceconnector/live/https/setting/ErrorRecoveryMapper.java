/*
 * RxJava function that casts its input to Throwable and returns
 * RestoringFactorSettingSignal.getThrowableMessage for it; other input types throw
 * ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorRecoveryMapper implements Function {
    public ErrorRecoveryMapper() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return RestoringFactorSettingSignal.getThrowableMessage((Throwable) object);
    }
}
