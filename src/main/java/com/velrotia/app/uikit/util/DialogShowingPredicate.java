/*
 * Predicate that is true while the given Dialog is showing, for filtering before acting on it.
 */
package com.velrotia.app.uikit.util;

import android.app.Dialog;

import java.util.function.Predicate;

/**
 * Dialog是否正在展示中的Predicate方法
 *
 */
public final class DialogShowingPredicate implements Predicate<Dialog> {
    @Override
    public boolean test(Dialog dialog) {
        return dialog.isShowing();
    }
}
