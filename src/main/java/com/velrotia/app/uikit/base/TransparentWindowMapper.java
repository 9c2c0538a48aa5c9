/*
 * Function that casts its argument to a Window and makes its background transparent, returning
 * true so an Optional chain stays non-empty.
 */
package com.velrotia.app.uikit.base;

import android.view.Window;

import java.util.function.Function;

/**
 * 将窗口背景设为透明的函数
 */
public final class TransparentWindowMapper implements Function {
    public TransparentWindowMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseBindingDialogFragment.makeWindowTransparent((Window) obj);
    }
}
