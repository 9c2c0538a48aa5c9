/*
 * java.util.function Consumer that casts each item to Window and passes it to
 * ChargeOneLoginActivity.addSecureFlag.
 */
package app.login.adapters;

import android.view.Window;

import com.velrotia.app.login.ui.login.ChargeOneLoginActivity;

import java.util.function.Consumer;

public final class WindowConsumer implements Consumer {
    public WindowConsumer() {}

    @Override
    public final void accept(Object obj) {
        ChargeOneLoginActivity.addSecureFlag((Window) obj);
    }
}
