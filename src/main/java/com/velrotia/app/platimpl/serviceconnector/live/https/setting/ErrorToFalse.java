package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Turns any error into Boolean.FALSE without inspecting it; the int argument is unused.
 */
public final class ErrorToFalse implements o_2 {
    public ErrorToFalse() {}

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        return Boolean.FALSE;
    }

    public ErrorToFalse(int i) {}
}
