/*
 * Consumer that casts its argument to a Window and hands it to
 * BaseBottomTabActivity.applyAdjustPan, for use in Optional chains.
 */
package com.velrotia.app.uikit.base;

import android.view.Window;

import java.util.function.Consumer;

/**
 * applyAdjustPan
 */
public final class BottomTabWindowConsumer implements Consumer {
    public BottomTabWindowConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BaseBottomTabActivity.applyAdjustPan((Window) obj);
    }
}
