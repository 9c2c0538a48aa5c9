/*
 * Function adapter that casts its input to Window, applies WifiPasswordDialog's secure,
 * transparent window setup and returns true.
 */
package app.dialog;

import android.view.Window;

import java.util.function.Function;

public final class PasswordDialogWindowFunction implements Function {
    public PasswordDialogWindowFunction() {}

    @Override
    public final Object apply(Object input) {
        return WifiPasswordDialog.applyPasswordDialogWindow((Window) input);
    }
}
