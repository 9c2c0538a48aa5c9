package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

/**
 * onDestroy
 */
public final class DestroyConsumer implements Consumer {
    /**
     * 方法accept
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        ((FragmentListener) obj).onDestroy();
    }
}
