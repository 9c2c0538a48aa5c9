/*
 * Function that casts its argument to Window and passes it to
 * BottomDialogFragment.clearWindowBackground, returning true.
 */
package app.monitor.model;

import android.view.Window;

import java.util.function.Function;

public final class WindowBackgroundFunction implements Function {
    public WindowBackgroundFunction() {}

    @Override
    public final Object apply(Object window) {
        return BottomDialogFragment.clearWindowBackground((Window) window);
    }
}
