/*
 * Forwards each throwable an RxJava stream emits to HttpExceptionUtils.handleError, for use as an
 * error consumer.
 */
package com.velrotia.app.uikit.util;

import io.reactivex.rxjava3.functions.Consumer;
import http.error.HttpExceptionUtils;

public final class ThrowableConsumer implements Consumer {
    public ThrowableConsumer() {
    }

    @Override
    public final void accept(Object o) throws Throwable {
        HttpExceptionUtils.handleError((Throwable) o);
    }
}
