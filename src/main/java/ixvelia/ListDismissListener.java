/*
 * Click handler that dismisses its SingleChoiceDialog; DialogHelper sets it as the cancel button
 * of single-choice dialogs, where it closes the list without a selection.
 */
package ixvelia;

import android.view.View;

import app.dialog2.SingleChoiceDialog;

public final class ListDismissListener implements View.OnClickListener {

    public final SingleChoiceDialog dialog;

    public ListDismissListener(SingleChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
