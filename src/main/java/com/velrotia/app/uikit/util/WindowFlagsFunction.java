/*
 * Maps a WindowManager.LayoutParams to its boxed int flags, the third step of
 * SystemBarUtils.isFullScreen's chain.
 */
package com.velrotia.app.uikit.util;

import android.view.WindowManager;

import java.util.function.Function;

/**
 * Window.Attributes -> flag 值
 */
public final class WindowFlagsFunction implements Function {
    public WindowFlagsFunction() {}

    @Override
    public Object apply(Object object) {
        return ((WindowManager.LayoutParams) object).flags;
    }
}
