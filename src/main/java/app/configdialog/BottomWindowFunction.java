/*
 * Raw Function adapter that casts its argument to Window and applies the bottom layout. Any other
 * argument type throws ClassCastException.
 */
package app.configdialog;

import android.view.Window;

import java.util.function.Function;

public final class BottomWindowFunction implements Function {
    public BottomWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return AccessSystemDialog.applyBottomWindow((Window) obj);
    }
}
