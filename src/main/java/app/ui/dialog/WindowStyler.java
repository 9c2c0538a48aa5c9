package app.ui.dialog;

import android.view.Window;

import java.util.function.Function;

/**
 * Raw Function that expects a Window; any other argument throws ClassCastException.
 */
public final class WindowStyler implements Function {

    public WindowStyler() {
    }

    @Override
    public final Object apply(Object obj) {
        return EditTextDialog.applyWindowStyle((Window) obj);
    }
}
