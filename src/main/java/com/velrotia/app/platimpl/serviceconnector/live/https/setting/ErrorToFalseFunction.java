package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import functions.ThrowingFunction;

/**
 * Maps any error to Boolean.FALSE. The throwable's content does not affect the result.
 */
public final class ErrorToFalseFunction implements ThrowingFunction {
    @Override
    public final Object apply(Object t) {
        Throwable throwable = (Throwable) t;
        return Boolean.FALSE;
    }
}
