package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * 转换结果
 */
public final class StringCastMapper implements o_2 {
    public StringCastMapper() {
    }

    /**
     * This is only a cast: null passes through, and a non-String throws ClassCastException.
     */
    @Override
    public final Object apply(final Object str) {
        return (String) str;
    }

    public StringCastMapper(int i) {
    }
}
