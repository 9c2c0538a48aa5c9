package app.ui.dialog;

import android.view.Window;

import java.util.function.Function;

/**
 * Raw Function that expects a Window; any other argument throws ClassCastException. The int
 * constructor ignores its argument.
 */
public final class WindowStyler implements Function {

    public WindowStyler() {
    }

    @Override
    public final Object apply(Object obj) {
        return EditTextDialog.applyWindowStyle((Window) obj);
    }

    public WindowStyler(int i) {
    }
}
