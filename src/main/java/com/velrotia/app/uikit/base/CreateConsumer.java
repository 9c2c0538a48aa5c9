package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

/**
 * onCreate
 */
public final class CreateConsumer implements Consumer {
    /**
     * onCreate
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        ((FragmentListener) obj).onCreate();
    }
}
