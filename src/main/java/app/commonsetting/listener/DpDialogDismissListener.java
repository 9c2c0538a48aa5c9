/*
 * Click listener that dismisses the EditTextDialog given to its constructor each time its view is
 * clicked.
 */
package app.commonsetting.listener;

import android.view.View;

import app.dialog2.EditTextDialog;

public final class DpDialogDismissListener implements View.OnClickListener {
    public final EditTextDialog dialog;

    public DpDialogDismissListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
