package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

/**
 * onStart
 */
public final class StartConsumer implements Consumer {
    /**
     * 方法accept
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        ((FragmentListener) obj).onStart();
    }
}
