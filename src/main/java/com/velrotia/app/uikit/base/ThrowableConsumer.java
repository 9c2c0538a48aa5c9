/*
 * An RxJava consumer that passes each Throwable it receives to
 * BaseActivity.logRestoreServiceConnectorError.
 */
package com.velrotia.app.uikit.base;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    public ThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity.logRestoreServiceConnectorError((Throwable) obj);
    }
}
