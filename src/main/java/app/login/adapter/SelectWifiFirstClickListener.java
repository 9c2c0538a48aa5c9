/*
 * Click listener that passes the clicked View to SelectWifiActivity.startSelectAppActivity; it
 * keeps no state of its own.
 */
package app.login.adapter;

import android.view.View;

import com.velrotia.app.login.ui.activity.SelectWifiActivity;

public final class SelectWifiFirstClickListener implements View.OnClickListener {
    public SelectWifiFirstClickListener() {}

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectWifiActivity.startSelectAppActivity(view);
    }
}
