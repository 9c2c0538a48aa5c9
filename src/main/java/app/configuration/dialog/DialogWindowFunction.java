package app.configuration.dialog;

import android.app.Dialog;

import java.util.function.Function;

/**
 * Maps a Dialog to its Window. A null window empties an Optional map chain. Any other input type
 * throws ClassCastException.
 */
public final class DialogWindowFunction implements Function {
    public DialogWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        Dialog dialog = (Dialog) obj;
        return dialog.getWindow();
    }

    /**
     * Behaves the same as the no-arg constructor.
     */
    public DialogWindowFunction(int unused) {
    }
}
