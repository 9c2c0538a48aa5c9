package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns any error into Boolean.FALSE without inspecting it.
 */
public final class ErrorToFalse implements Function {
    public ErrorToFalse() {}

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        return Boolean.FALSE;
    }
}
