/*
 * Consumer that dismisses whatever Dialog it receives, for functional calls such as
 * Optional.ifPresent.
 */
package com.velrotia.app.uikit.util;

import android.app.Dialog;

import java.util.function.Consumer;

/**
 * 对Dialog执行dismiss操作的Consumer.
 *
 */
public final class DialogDismissConsumer implements Consumer<Dialog> {
    @Override
    public void accept(Dialog dialog) {
        dialog.dismiss();
    }
}
