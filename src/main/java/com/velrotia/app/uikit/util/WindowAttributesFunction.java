package com.velrotia.app.uikit.util;

import android.view.Window;

import java.util.function.Function;

/**
 * Window -> Window.Attributes 对象
 */
public final class WindowAttributesFunction implements Function {
    /**
     * Casts its argument to Window; any other type throws ClassCastException.
     */
    public WindowAttributesFunction() {}

    @Override
    public Object apply(Object window) {
        return ((Window) window).getAttributes();
    }
}
