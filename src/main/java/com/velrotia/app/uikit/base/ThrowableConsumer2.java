/*
 * RxJava error consumer that forwards each Throwable to BaseActivity.logSaveServiceConnectorError.
 */
package com.velrotia.app.uikit.base;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Throwable consumer
 */
public final class ThrowableConsumer2 implements Consumer {
    /**
     * 方法accept
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        BaseActivity.logSaveServiceConnectorError((Throwable) obj);
    }
}
