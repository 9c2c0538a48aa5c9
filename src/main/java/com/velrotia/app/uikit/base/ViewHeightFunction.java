package com.velrotia.app.uikit.base;

import android.view.View;

import java.util.function.Function;

/**
 * View height
 */
public final class ViewHeightFunction implements Function {
    /**
     * 获得View的高度
     *
     * @param obj obj
     * @return Object
     */
    @Override
    public final Object apply(Object obj) {
        // Returns a boxed int, which is zero before layout.
        return ((View) obj).getHeight();
    }
}
