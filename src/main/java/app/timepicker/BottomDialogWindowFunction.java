/*
 * Adapts ConfirmInfoDialog.applyWindowStyle to a Function, so a Window can be styled as a bottom
 * sheet inside Optional.map.
 */
package app.timepicker;

import android.view.Window;

import java.util.function.Function;

/* synthetic */ public final class BottomDialogWindowFunction implements Function {
    public BottomDialogWindowFunction() {
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ConfirmInfoDialog.applyWindowStyle((Window) obj);
    }
}
