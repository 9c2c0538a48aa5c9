/*
 * Function adapter that casts its input to Window, applies BottomConfirmDialog's bottom window
 * setup and returns true.
 */
package app.dialog;

import android.view.Window;

import java.util.function.Function;

public final class BottomDialogWindowFunction implements Function {
    public BottomDialogWindowFunction() {}

    @Override
    public final Object apply(Object input) {
        return BottomConfirmDialog.applyBottomDialogWindow((Window) input);
    }
}
