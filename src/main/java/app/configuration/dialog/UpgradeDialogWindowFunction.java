package app.configuration.dialog;

import android.view.Window;

import java.util.function.Function;

/**
 * Sets a transparent background for the window.
 */
public final class UpgradeDialogWindowFunction implements Function {
    /**
     * This is a raw Function adapter; any argument other than a Window throws ClassCastException.
     */
    public final Object apply(Object obj) {
        return UpgradeVersionDialog.setTransparentBackground((Window) obj);
    }
}
