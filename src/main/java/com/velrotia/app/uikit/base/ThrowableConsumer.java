package com.velrotia.app.uikit.base;

import functions.Consumer2;

public final class ThrowableConsumer implements Consumer2 {

    public ThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a Throwable, otherwise the cast throws.
        BaseActivity.logRestoreServiceConnectorError((Throwable) obj);
    }

    public ThrowableConsumer(int i) {
    }
}
