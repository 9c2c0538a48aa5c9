/*
 * Passes a Window to StatusBarUtil.makeStatusBarTransparent for its side effect; accept returns
 * nothing and the input must be a Window.
 */
package com.velrotia.app.base.util;

import android.view.Window;

import java.util.function.Consumer;

/**
 * consumer for status bar.
 *
 */
public final class WindowStatusBarConsumer implements Consumer {
    public WindowStatusBarConsumer() {
    }

    @Override
    public void accept(Object window) {
        StatusBarUtil.makeStatusBarTransparent((Window) window);
    }
}
