package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Hands the error to LiveHttpCommonOpenSiteSignal.onSetError and returns its result.
 */
public final class ErrorMapper implements Function {
    public ErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpCommonOpenSiteSignal.onSetError((Throwable) obj);
    }
}
