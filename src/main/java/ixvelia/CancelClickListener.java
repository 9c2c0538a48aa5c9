/*
 * Button click handler that dismisses the TextContentDialog given at construction; DialogHelper
 * attaches it to cancel buttons.
 */
package ixvelia;

import android.view.View;

import app.dialog2.TextContentDialog;

public final class CancelClickListener implements View.OnClickListener {

    public final TextContentDialog dialog;

    public CancelClickListener(TextContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
