/*
 * Consumer that casts its input to a Window and passes it to
 * ModifyWifiSecretActivity.applySecureFlag; other input types throw ClassCastException.
 */
package app.login.adapter;

import android.view.Window;

import com.velrotia.app.login.ui.activity.ModifyWifiSecretActivity;

import java.util.function.Consumer;

public final class WifiSecretWindowConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        ModifyWifiSecretActivity.applySecureFlag((Window) obj);
    }

}
