/*
 * Consumer that casts each element to FragmentListener and calls its onStop, for forEach over
 * delegates.
 */
package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

/**
 * 调用FragmentListener#onStop的消费者
 */
public final class StopListenerConsumer implements Consumer {
    public StopListenerConsumer() {
    }

    @Override
    public final void accept(Object o) {
        ((FragmentListener) o).onStop();
    }
}
