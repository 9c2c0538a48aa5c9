/*
 * Click listener that passes the clicked View to SelectWifiActivity.startLoginHistoryActivity; it
 * keeps no state of its own.
 */
package app.login.adapter;

import android.view.View;

import com.velrotia.app.login.ui.activity.SelectWifiActivity;

public final class SelectWifiSecondClickListener implements View.OnClickListener {
    public SelectWifiSecondClickListener() {}

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectWifiActivity.startLoginHistoryActivity(view);
    }
}
