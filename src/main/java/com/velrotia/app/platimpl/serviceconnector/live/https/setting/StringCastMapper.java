/*
 * RxJava mapper that casts its input to String and returns it unchanged; non-null values of other
 * types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * 转换结果
 */
public final class StringCastMapper implements Function {
    public StringCastMapper() {
    }

    @Override
    public final Object apply(final Object str) {
        return (String) str;
    }
}
