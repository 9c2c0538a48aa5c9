/*
 * Raw Function that returns getDialog() of a LoadingDialogFragment; any other argument type fails
 * the cast.
 */
package com.velrotia.comp.upgrade.activity;

import app.monitor.model.LoadingDialogFragment;

import java.util.function.Function;

public final class DialogGetterFunction implements Function {
    public DialogGetterFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((LoadingDialogFragment) obj).getDialog();
    }
}
