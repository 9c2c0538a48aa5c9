/*
 * Maps any Throwable, or null, to Boolean.FALSE; input of another type fails the cast with
 * ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToFalseFunction implements Function {
    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        return Boolean.FALSE;
    }
}
