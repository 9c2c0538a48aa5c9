/*
 * Raw Function adapter that casts its argument to Window and adds FLAG_SECURE through
 * IdentificationDialog. Any other argument type throws ClassCastException.
 */
package app.configdialog;

import android.view.Window;

import java.util.function.Function;

public final class SecureWindowFunction implements Function {
    public SecureWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return IdentificationDialog.applySecureFlag((Window) obj);
    }
}
