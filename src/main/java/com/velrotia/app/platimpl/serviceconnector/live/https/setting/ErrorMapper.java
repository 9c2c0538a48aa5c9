package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Hands the error to LiveHttpCommonOpenSiteSignal.onSetError and returns its result.
 */
public final class ErrorMapper implements kj.o_2 {
    public ErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpCommonOpenSiteSignal.onSetError((Throwable) obj);
    }

    /**
     * The int argument is ignored and behaves like the no-argument constructor.
     */
    public ErrorMapper(int i) {}
}
