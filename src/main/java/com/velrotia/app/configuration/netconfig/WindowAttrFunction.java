package com.velrotia.app.configuration.netconfig;

import android.view.Window;

import java.util.function.Function;

/**
 * WifiConnectDialog 窗口样式处理
 */
public final class WindowAttrFunction implements Function {
    public WindowAttrFunction() {}

    @Override
    public final Object apply(Object o) {
        // The input must be a Window; the result is whatever applyWindowStyle returns.
        Window window = (Window) o;
        return WifiConnectDialog.applyWindowStyle(window);
    }
}
