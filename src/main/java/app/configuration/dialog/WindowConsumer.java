/*
 * Casts its argument to Window and passes it to ConfigEditDialog.clearSecureFlag; a non-Window
 * argument throws ClassCastException.
 */
package app.configuration.dialog;

import android.view.Window;

import java.util.function.Consumer;

public final class WindowConsumer implements Consumer {
    public WindowConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Window window = (Window) obj;
        ConfigEditDialog.clearSecureFlag(window);
    }
}
