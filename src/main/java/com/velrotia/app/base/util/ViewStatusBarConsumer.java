package com.velrotia.app.base.util;

import android.view.View;

import java.util.function.Consumer;

/**
 * consumer for removing status bar top padding of view.
 *
 */
public final class ViewStatusBarConsumer implements Consumer {
    public ViewStatusBarConsumer() {
    }

    @Override
    public void accept(Object view) {
        // A non-View argument throws ClassCastException before StatusBarUtil is reached.
        StatusBarUtil.removeStatusBarTopPadding((View) view);
    }
}
