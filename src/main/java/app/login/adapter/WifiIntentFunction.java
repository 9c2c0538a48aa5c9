/*
 * Function that casts its input to an Intent and returns
 * SelectWifiActivity.needAppSelectAndHistory for it; other input types throw ClassCastException.
 */
package app.login.adapter;

import android.content.Intent;

import com.velrotia.app.login.ui.activity.SelectWifiActivity;

import java.util.function.Function;

public final class WifiIntentFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return SelectWifiActivity.needAppSelectAndHistory((Intent) obj);
    }

}
