/*
 * Click handler that keeps one TextContentDialog and dismisses it on any click; DialogHelper uses
 * it for the cancel button of confirm dialogs.
 */
package ixvelia;

import android.view.View;

import app.dialog2.TextContentDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final TextContentDialog dialog;

    public DismissClickListener(TextContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
