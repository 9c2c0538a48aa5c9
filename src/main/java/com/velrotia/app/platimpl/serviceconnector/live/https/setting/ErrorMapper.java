package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Hands the error to SettingErrorHelper.logSetCommonSettingError and returns its result.
 */
public final class ErrorMapper implements kj.o_2 {
    public ErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return SettingErrorHelper.logSetCommonSettingError((Throwable) obj);
    }

    /**
     * The int argument is ignored and behaves like the no-argument constructor.
     */
    public ErrorMapper(int i) {}
}
