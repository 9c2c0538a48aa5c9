/*
 * Casts its argument to Window and makes it transparent via
 * PowerSavingDialog.setWindowTransparent, returning true.
 */
package app.configuration.dialog;

import android.view.Window;

import java.util.function.Function;

public final class TransparentWindowFunction implements Function {
    public TransparentWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        Window window = (Window) obj;
        return PowerSavingDialog.setWindowTransparent(window);
    }
}
