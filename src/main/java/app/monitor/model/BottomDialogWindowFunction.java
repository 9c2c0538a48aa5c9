/*
 * Lets BottomListDialog's bottom window styling run as a Function: the argument is cast to Window
 * and the styling result is returned.
 */
package app.monitor.model;

import android.view.Window;

import java.util.function.Function;

public final class BottomDialogWindowFunction implements Function {
    public BottomDialogWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return BottomListDialog.setupBottomDialog((Window) obj);
    }
}
