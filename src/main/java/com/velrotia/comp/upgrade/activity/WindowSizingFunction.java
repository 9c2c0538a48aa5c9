/*
 * Applies FailMentionDialog's full-width, bottom-anchored layout to a Window and returns the true
 * that method always gives.
 */
package com.velrotia.comp.upgrade.activity;

import android.view.Window;

import java.util.function.Function;

public final class WindowSizingFunction implements Function<Window, Boolean> {
    @Override
    public final Boolean apply(Window window) {
        return FailMentionDialog.applyBottomLayout(window);
    }
}
