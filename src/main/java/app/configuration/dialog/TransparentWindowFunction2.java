/*
 * Adapts RadioChoiceDialog's transparent-background helper to a raw Function taking a window.
 */
package app.configuration.dialog;

import android.view.Window;

import java.util.function.Function;

/**
 * Function to set transparent window background.
 */
public final class TransparentWindowFunction2 implements Function {
    public final Object apply(Object obj) {
        return RadioChoiceDialog.setTransparentBackground((Window) obj);
    }
}
