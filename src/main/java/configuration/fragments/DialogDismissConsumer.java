/*
 * Consumer that casts its argument to CheckListDialog and dismisses it; BaseConfigFragment applies
 * it to the enum dialog.
 */
package configuration.fragments;

import app.timepicker.CheckListDialog;

import java.util.function.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public DialogDismissConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((CheckListDialog) obj).dismiss();
    }
}
