package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Maps a String to presenceFlag; a non-String input throws on the cast.
 */
public final class StringNormalizer implements kj.o_2 {
    public StringNormalizer() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return MobileDataSettingHandler.presenceFlag((String) object);
    }

    public StringNormalizer(int i) {}
}
