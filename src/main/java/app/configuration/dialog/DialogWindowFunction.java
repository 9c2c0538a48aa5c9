package app.configuration.dialog;

import android.app.Dialog;
import android.view.Window;

import java.util.function.Function;

/**
 * Maps a Dialog to its Window. A null window empties an Optional map chain.
 */
public final class DialogWindowFunction implements Function<Dialog, Window> {
    public DialogWindowFunction() {
    }

    @Override
    public final Window apply(Dialog dialog) {
        return dialog.getWindow();
    }
}
