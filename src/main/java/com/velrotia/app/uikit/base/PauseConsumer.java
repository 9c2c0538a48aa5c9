package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

/**
 * onPause
 */
public final class PauseConsumer implements Consumer {
    /**
     * 方法accept
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        ((FragmentListener) obj).onPause();
    }
}
