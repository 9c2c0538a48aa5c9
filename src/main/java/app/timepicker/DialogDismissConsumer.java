/*
 * Passes each accepted object, cast to Dialog, to LoginDialog.allowCancelOnTouchOutside; a
 * non-Dialog argument throws ClassCastException.
 */
package app.timepicker;

import android.app.Dialog;

import java.util.function.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public DialogDismissConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LoginDialog.allowCancelOnTouchOutside((Dialog) obj);
    }
}
