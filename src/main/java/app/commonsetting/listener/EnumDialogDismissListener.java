/*
 * Click listener that dismisses the SingleChoiceDialog given to its constructor each time its view
 * is clicked.
 */
package app.commonsetting.listener;

import android.view.View;

import app.dialog2.SingleChoiceDialog;

public final class EnumDialogDismissListener implements View.OnClickListener {
    public final SingleChoiceDialog dialog;

    public EnumDialogDismissListener(SingleChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
