package app.timepicker;

import android.view.Window;

import java.util.function.Function;

/* synthetic */ public final class DialogWindowFunction implements Function {
    /**
     * Function that passes its argument, which must be a Window, to
     * SecondaryAuthDialog.makeWindowTransparent.
     */
    public DialogWindowFunction() {
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return SecondaryAuthDialog.makeWindowTransparent((Window) obj);
    }
}
