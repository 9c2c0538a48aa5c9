/*
 * Gives a Window a transparent background through FailMentionDialog.makeTransparentBackground and
 * returns true, the only value that method returns.
 */
package com.velrotia.comp.upgrade.activity;

import android.view.Window;

import java.util.function.Function;

public final class WindowTransparentFunction implements Function<Window, Boolean> {
    @Override
    public final Boolean apply(Window window) {
        return FailMentionDialog.makeTransparentBackground(window);
    }
}
