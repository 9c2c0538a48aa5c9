/*
 * Casts its argument to Window and returns the result of
 * ConfigEditDialog.makeBackgroundTransparent for that window.
 */
package app.configuration.dialog;

import android.view.Window;

import java.util.function.Function;

public final class WindowMapper implements Function {
    public WindowMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Window window = (Window) obj;
        return ConfigEditDialog.makeBackgroundTransparent(window);
    }
}
