package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

/**
 * Maps a String to presenceFlag; a non-String input throws on the cast.
 */
public final class StringMapper2 implements kj.o_2 {
    public StringMapper2() {}

    @Override
    public final Object apply(Object object) throws Throwable {
        return MobileDataSettingHandler.presenceFlag((String) object);
    }

    public StringMapper2(int i) {}
}
