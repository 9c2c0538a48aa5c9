/*
 * A Consumer that calls onResume on its argument; an argument that is not a FragmentListener fails
 * the cast.
 */
package com.velrotia.app.uikit.base;

import delegate.FragmentListener;

import java.util.function.Consumer;

public final class ResumeConsumer implements Consumer {

    public ResumeConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((FragmentListener) obj).onResume();
    }
}
