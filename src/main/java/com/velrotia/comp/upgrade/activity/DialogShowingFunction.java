/*
 * A Function that reports whether a given Dialog is showing; a null dialog throws
 * NullPointerException.
 */
package com.velrotia.comp.upgrade.activity;

import android.app.Dialog;

import java.util.function.Function;

public final class DialogShowingFunction implements Function<Dialog, Boolean> {
    @Override
    public final Boolean apply(Dialog dialog) {
        return dialog.isShowing();
    }
}
