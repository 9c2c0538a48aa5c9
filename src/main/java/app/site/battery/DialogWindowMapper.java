/*
 * Function wrapper that styles a dialog Window through configureWindow and returns its Boolean
 * result; the input must be a Window.
 */
package app.site.battery;

import android.view.Window;

import java.util.function.Function;

public final class DialogWindowMapper implements Function {
    public DialogWindowMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LanleRioBatteryVerificationCodeFragment.configureWindow((Window) obj);
    }
}
