/*
 * Maps a Window to its top-level decor View via getDecorView(); non-Window input throws
 * ClassCastException at the cast.
 */
package com.velrotia.app.base.util;

import android.view.Window;

import java.util.function.Function;

/**
 * function for window to decor view.
 *
 */
public final class WindowDecorViewFunction implements Function {
    public WindowDecorViewFunction() {
    }

    @Override
    public Object apply(Object window) {
        return ((Window) window).getDecorView();
    }
}
