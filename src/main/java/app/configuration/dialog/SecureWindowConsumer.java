package app.configuration.dialog;

import android.view.Window;

import java.util.function.Consumer;

/**
 * Sets the SECURE flag on the window to prevent screenshots and screen recording
 */
public final class SecureWindowConsumer implements Consumer {
    /**
     * This is a raw Consumer adapter; any argument other than a Window throws ClassCastException.
     */
    public final void accept(Object obj) {
        SecureDialog.applySecureFlag((Window) obj);
    }
}
