/*
 * Click listener that holds one SingleChoiceDialog and dismisses it on any click;
 * SwitchTypeDialogUtil sets it as the cancel button's handler.
 */
package app.configuration.support;

import android.view.View;

import app.dialog2.SingleChoiceDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final SingleChoiceDialog dialog;

    public DismissClickListener(SingleChoiceDialog singleChoiceDialog) {
        this.dialog = singleChoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
